/*
 * Single-choice list of XyjlDetail entries taken from XyjlListCallback's reply. The chosen entry
 * becomes the activity's superior, and its real name fills nameView.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;

import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.SingleChoiceDialog;

import java.util.List;

final class SuperiorSelectDialog extends SingleChoiceDialog {
    final XyjlListCallback owner;

    SuperiorSelectDialog(XyjlListCallback xyjlListCallback, Context context, List items) {
        super(context, items);
        this.owner = xyjlListCallback;
    }

    @Override
    public final void onItemSelected(Object item) {
        // Both here and in getItemText every item is cast to XyjlDetail, so the list must hold
        // only that type.
        this.owner.activity.superior = (XyjlDetail) item;
        this.owner.activity.nameView.setText(((XyjlDetail) item).getRealname());
    }

    @Override
    public final String getItemText(Object item) {
        return ((XyjlDetail) item).getRealname();
    }
}
