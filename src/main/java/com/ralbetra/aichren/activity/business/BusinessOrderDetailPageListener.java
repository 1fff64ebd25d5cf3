package com.ralbetra.aichren.activity.business;

import android.support.v4.view.cn_2;

/**
 * Page-change listener that mirrors the ViewPager position back to the tab host.
 */
final class BusinessOrderDetailPageListener implements cn_2
{

    final BusinessOrderDetailActivity activity;

    BusinessOrderDetailPageListener(BusinessOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(int position)
    {
        // Reset the current page identifier in tab host
        activity.tabHost.setCurrentTab(position);
        //刷新当前tab页
        activity.tabFragments[position].refresh();
    }
}
