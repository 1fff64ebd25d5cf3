/*
 * Handles one paged reply of register rows for BusinessXyjlRegisterActivity. It writes the summary
 * count, the activity's recommends list, the adapter rows and the paging fields pageIndex and
 * hasMore. The refresh flag picks between replacing the rows and appending a page. onFinish stops
 * both spinners.
 */
package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class BusinessXyjlRegisterCallBack extends HttpCallBack_old
{

    final BusinessXyjlRegisterActivity activity;

    /**
     * True for a reload from the first page; false for a load-more of page pageIndex.
     */
    final boolean refresh;

    BusinessXyjlRegisterCallBack(BusinessXyjlRegisterActivity activity, Parser parser, boolean refresh)
    {
        super(parser);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(Result result)
    {
        super.onResponse(result);
        // The summary is set before the rows are checked, so it updates on an empty reply too.
        activity.summaryView.setText(String.format("%s", result.getData("count")));
        // This reply's rows are kept in the activity's recommends field, which therefore holds
        // only the latest page, not the whole list.
        activity.recommends = (List) result.getData();
        if (activity.recommends == null || activity.recommends.isEmpty())
        {
            // No rows: paging ends; a load-more keeps the rows shown, a refresh clears them.
            activity.hasMore = false;
            if (refresh)
            {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.adapter.setRecommends(activity.recommends);
            }
        }
        else
        {
            activity.noDataLayout.setVisibility(View.GONE);
            if (refresh)
            {
                // Page 1 is shown, so the next load-more requests page 2.
                activity.pageIndex = 2;
                activity.hasMore = true;
                activity.adapter.setRecommends(activity.recommends);
            }
            else
            {
                int total = (Integer) result.getData("total");
                // Example: total 3 with pageIndex 3 appends and makes pageIndex 4. The next reply
                // finds 4 > 3, clears hasMore and adds nothing.
                if (activity.pageIndex > total)
                {
                    activity.hasMore = false;
                }
                else
                {
                    activity.adapter.appendRecommends(activity.recommends);
                    activity.pageIndex++;
                }
            }
            // Any page size other than 20 counts as the last page, so hasMore turns false.
            if (activity.recommends.size() != 20)
            {
                activity.hasMore = false;
            }
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.refreshLayout.setRefreshing(false);
        activity.refreshLayout.setLoading(false);
    }
}
