/*
 * Pull-to-refresh hook for the home screen: it shows the refresh spinner, then reloads user stats
 * and checks for an update; onAction does nothing.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.widget.ActionListener;

final class HomeRefreshListener implements ActionListener{
    final HomeActivity activity;

    HomeRefreshListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadUserStats();
        activity.checkUpdate();
    }

    @Override
    public final void onAction() {

    }
}
