package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.ActionListener;

/**
 * Pull-to-refresh and load-more handler for the subsidy detail list.
 */
final class SubsidyDetailRefreshListener implements ActionListener
{

    final SubsidyDetailActivity activity;

    SubsidyDetailRefreshListener(SubsidyDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        // Loading more at the end of the list is skipped once hasMore is false. The true flag here
        // reaches the callback's append branch.
        if (activity.hasMore)
        {
            SubsidyDetailActivity.requestList(activity, DateUtils.normalizeChineseMonth(activity.date), true);
        }
    }

    @Override
    public final void onRefresh()
    {
        // A pull to refresh passes false, which the callback treats as replacing the list.
        SubsidyDetailActivity.requestList(activity, DateUtils.normalizeChineseMonth(activity.date), false);
    }
}
