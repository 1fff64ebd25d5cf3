/*
 * Lets a retry or refresh action reload the list through the activity's loadXyjls, while the plain
 * action callback onAction does nothing.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.widget.ActionListener;

final class XyjlsRetryListener implements ActionListener {
    final DxcjlTeamXyjlsActivity activity;

    XyjlsRetryListener(DxcjlTeamXyjlsActivity dxcjlTeamXyjlsActivity) {
        this.activity = dxcjlTeamXyjlsActivity;
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onRefresh() {
        this.activity.loadXyjls();
    }
}
