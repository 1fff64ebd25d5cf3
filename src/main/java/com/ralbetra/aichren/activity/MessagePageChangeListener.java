/*
 * Keeps the tabs in step with swipes: selecting a page selects the tab at the same index and
 * triggers that page's lazy load.
 */
package com.ralbetra.aichren.activity;

import android.support.v4.view.ViewPager;

final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageActivity activity;

    MessagePageChangeListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.tabHost.setCurrentTab(position);
        // position indexes pages directly, so pages needs one entry for each pager page.
        activity.pages[position].onLazyLoad();
    }
}
