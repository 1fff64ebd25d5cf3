/*
 * Click wrapper used by ActionDialog and ConfirmDialog; a null listener gives a button that only
 * closes.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.view.View;

import com.ralbetra.aichren.util.DialogUtils;

/**
 * Dialog button: closes the dialog, then runs the button's own listener.
 */
final class ButtonClickListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    ButtonClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Because the dialog is dismissed first, a dialog that the listener opens is not closed by
        // this same click.
        DialogUtils.dismissQuietly(dialog);
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
