/*
 * Supplies the text for each row of the Xyjl list. An Xyjl item shows its realname; any other
 * object, null included, shows an empty string.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;

import com.ralbetra.aichren.adapter.TextAdapter;
import com.ralbetra.aichren.model.Xyjl;

final class XyjlNameAdapter extends TextAdapter {
    final DxcjlTeamXyjlsActivity activity;

    XyjlNameAdapter(DxcjlTeamXyjlsActivity dxcjlTeamXyjlsActivity, Context context) {
        super(context);
        this.activity = dxcjlTeamXyjlsActivity;
    }

    @Override
    public final String formatItem(Object item) {
        if (item instanceof Xyjl) {
            return ((Xyjl) item).getRealname();
        }
        return "";
    }
}
