/*
 * Lets a retry or refresh action reload the schools through the activity's loadSchools, while the
 * plain action callback onAction does nothing.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.widget.ActionListener;

final class SchoolsRetryListener implements ActionListener {
    final DxcjlTeamSchoolsActivity activity;

    SchoolsRetryListener(DxcjlTeamSchoolsActivity dxcjlTeamSchoolsActivity) {
        this.activity = dxcjlTeamSchoolsActivity;
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onRefresh() {
        this.activity.loadSchools();
    }
}
