/*
 * Keeps the tab host in step with the pager and starts the lazy load of the fragment for each page
 * that becomes selected.
 */
package com.ralbetra.aichren.activity;

import android.support.v4.view.ViewPager;

final class TaskPageChangeListener implements ViewPager.OnPageChangeListener {

    final UserTaskCenterActivity activity;

    TaskPageChangeListener (UserTaskCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.tabHost.setCurrentTab(position);
        // fragments needs an entry for every page position, or this throws
        // ArrayIndexOutOfBoundsException.
        activity.fragments[position].onLazyLoad();
    }
}
