/*
 * Routes refresh-layout gestures to loadDetails over the activity's stored date range: a pull
 * reloads from the start, and a load-more asks for the next page.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.widget.ActionListener;

final class BusinessStatisticsDetailRefreshListener implements ActionListener
{

    final BusinessStatisticsDetailActivity activity;

    BusinessStatisticsDetailRefreshListener(BusinessStatisticsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        // The detail callbacks clear loading at the last page, after which load-more gestures do
        // nothing.
        if (activity.loading)
        {
            activity.loadDetails(activity.startDate, activity.endDate, false);
        }
    }

    @Override
    public final void onRefresh()
    {
        activity.loadDetails(activity.startDate, activity.endDate, true);
    }
}
