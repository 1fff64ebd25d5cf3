/*
 * Renders each Dxc row in DxcjlTeamActivity as its name for TextAdapter. Items of any other type
 * render as an empty string.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;

import com.ralbetra.aichren.adapter.TextAdapter;
import com.ralbetra.aichren.model.Dxc;

final class DxcNameAdapter extends TextAdapter {
    final DxcjlTeamActivity activity;

    DxcNameAdapter(DxcjlTeamActivity dxcjlTeamActivity, Context context) {
        super(context);
        this.activity = dxcjlTeamActivity;
    }

    @Override
    public final String formatItem(Object item) {
        return item instanceof Dxc ? ((Dxc) item).getName() : "";
    }
}
