package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.ActionListener;

/**
 * Refresh and load-more handler for the push money order list.
 */
final class PushMoneyDetailRefreshListener implements ActionListener
{

    final PushMoneyDetailActivity activity;

    PushMoneyDetailRefreshListener(PushMoneyDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        if (activity.hasMore)
        {
            // Runs only while hasMore is true, and passes true to loadOrders.
            activity.loadOrders(activity.userId, DateUtils.normalizeChineseMonth(activity.date), true);
        }
    }

    @Override
    public final void onRefresh()
    {
        // A pull to refresh calls loadOrders with false, which replaces the list, and no hasMore check.
        activity.loadOrders(activity.userId, DateUtils.normalizeChineseMonth(activity.date), false);
    }
}
