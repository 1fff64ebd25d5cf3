/*
 * Mirrors tab changes onto the view pager, the reverse of BusinessOrderDetailPageListener.
 */
package com.ralbetra.aichren.activity.business;

import android.widget.TabHost;

final class BusinessOrderDetailTabListener implements TabHost.OnTabChangeListener
{

    final BusinessOrderDetailActivity activity;

    BusinessOrderDetailTabListener(BusinessOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId)
    {
        // The index is read from the tab host; the tabId string is not used.
        int tabIndex = activity.tabHost.getCurrentTab();
        activity.viewPager.setCurrentItem(tabIndex);
    }
}
