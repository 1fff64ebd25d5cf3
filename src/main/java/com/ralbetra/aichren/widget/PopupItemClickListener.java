/*
 * Item click listener for a list shown in a dialog: it dismisses the dialog when one is set, then
 * passes the tapped position to onItemSelected.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public abstract class PopupItemClickListener implements AdapterView.OnItemClickListener {
    Dialog dialog;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog != null) {
            dialog.dismiss();
        }
        onItemSelected(position);
    }

    public abstract void onItemSelected(int index);
}
