/*
 * Moves the ViewPager to the page matching the current tab whenever the tab changes, mirroring
 * PageChangeListener.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {

    final MianqianActivity activity;

    TabChangeListener(MianqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The index is read from the tab host, not from tabId, so pages and tabs must be in the
        // same order.
        int position = activity.tabHost.getCurrentTab();
        activity.viewPager.setCurrentItem(position);
    }

}
