/*
 * Connects the refresh gesture on DxcjlTeamActivity to loadDxcs, which requests again the data
 * that DxcInfoCallBack displays.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.widget.ActionListener;

final class DxcRefreshListener implements ActionListener {
    final DxcjlTeamActivity activity;

    DxcRefreshListener(DxcjlTeamActivity dxcjlTeamActivity) {
        this.activity = dxcjlTeamActivity;
    }

    /**
     * The action callback does nothing here; only refresh triggers work.
     */
    @Override
    public final void onAction() {
    }

    @Override
    public final void onRefresh() {
        this.activity.loadDxcs();
    }
}
