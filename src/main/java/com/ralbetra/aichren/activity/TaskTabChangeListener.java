/*
 * On each tab change, moves the pager to the tab host's current tab index; TaskPageChangeListener
 * keeps the two in step in the other direction.
 */
package com.ralbetra.aichren.activity;

import android.widget.TabHost;

final class TaskTabChangeListener implements TabHost.OnTabChangeListener {
    final UserTaskCenterActivity activity;

    TaskTabChangeListener (UserTaskCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        int position = activity.tabHost.getCurrentTab();
        activity.viewPager.setCurrentItem(position);
    }
}
