/*
 * Supplies the text shown for each row of the schools list. A School item shows its name; any
 * other object, null included, fails the instanceof test and shows an empty string.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;

import com.ralbetra.aichren.adapter.TextAdapter;
import com.ralbetra.aichren.model.School;

final class SchoolNameAdapter extends TextAdapter {
    final DxcjlTeamSchoolsActivity activity;

    SchoolNameAdapter(DxcjlTeamSchoolsActivity dxcjlTeamSchoolsActivity, Context context) {
        super(context);
        this.activity = dxcjlTeamSchoolsActivity;
    }

    @Override
    public final String formatItem(Object item) {
        if (item instanceof School) {
            return ((School) item).getName();
        }
        return "";
    }
}
