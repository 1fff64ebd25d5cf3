/*
 * Other half of the tab and pager sync: a tab change moves the pager to the same index, read from
 * tabHost; tabId is unused.
 */
package com.ralbetra.aichren.activity;

import android.widget.TabHost;

final class MessageTabChangeListener implements TabHost.OnTabChangeListener {
    final MessageActivity activity;

    MessageTabChangeListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        int position = activity.tabHost.getCurrentTab();
        activity.viewPager.setCurrentItem(position);
    }
}
