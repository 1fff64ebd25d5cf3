/*
 * Keeps the tab host in step with the view pager: a swipe to a page selects the tab of the same
 * index and refreshes that tab's fragment.
 */
package com.ralbetra.aichren.activity.business;

import android.support.v4.view.ViewPager;

final class BusinessOrderDetailPageListener implements ViewPager.OnPageChangeListener
{

    final BusinessOrderDetailActivity activity;

    BusinessOrderDetailPageListener(BusinessOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position)
    {
        // Reset the current page identifier in tab host
        activity.tabHost.setCurrentTab(position);
        //刷新当前tab页
        activity.tabFragments[position].refresh();
    }
}
