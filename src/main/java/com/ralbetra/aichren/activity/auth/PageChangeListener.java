/*
 * Moves the tab host to match the page the ViewPager selects, and starts that page's fragment lazy
 * load. TabChangeListener handles the other direction.
 */
package com.ralbetra.aichren.activity.auth;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MianqianActivity activity;

    PageChangeListener(MianqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabHost.setCurrentTab(position);
        // fragments must have an entry at every page position, or this throws.
        activity.fragments[position].onLazyLoad();
    }

}
