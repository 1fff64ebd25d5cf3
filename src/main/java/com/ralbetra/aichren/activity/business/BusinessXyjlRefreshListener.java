/*
 * Routes refresh-layout gestures to loadRegisterDetails over the activity's stored dates: a pull
 * reloads from the start, and a load-more fetches the next page.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.widget.ActionListener;

final class BusinessXyjlRefreshListener implements ActionListener
{

    final BusinessXyjlRegisterActivity activity;

    BusinessXyjlRefreshListener(BusinessXyjlRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        // hasMore is cleared by BusinessXyjlRegisterCallBack at the last page, after which
        // load-more gestures are ignored.
        if (activity.hasMore)
        {
            activity.loadRegisterDetails(activity.startDate, activity.endDate, false);
        }
    }

    @Override
    public final void onRefresh()
    {
        activity.loadRegisterDetails(activity.startDate, activity.endDate, true);
    }
}
