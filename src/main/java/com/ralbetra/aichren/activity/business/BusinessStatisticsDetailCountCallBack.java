/*
 * Handles one paged reply of registration rows for BusinessStatisticsDetailActivity. It fills
 * realNameAdapter, the range label and the activity's pageNum and loading fields. The refresh flag
 * picks between replacing the rows and appending a further page. onFinish stops both spinners of
 * the refresh layout.
 */
package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class BusinessStatisticsDetailCountCallBack extends HttpCallBack_old
{

    final BusinessStatisticsDetailActivity activity;

    /**
     * True for a reload from the first page; false for a load-more of page pageNum.
     */
    final boolean refresh;

    BusinessStatisticsDetailCountCallBack(BusinessStatisticsDetailActivity activity, Parser parser, boolean refresh)
    {
        super(parser);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(Result result)
    {
        super.onResponse(result);
        List regNums = (List) result.getData();
        // The reg_num label is set ahead of the empty check, so it changes even when no rows
        // arrive.
        activity.rangeLabelView.setText(String.format("%s", result.getData("reg_num")));
        if (regNums == null || regNums.size() == 0)
        {
            // No rows: paging ends; a load-more keeps the rows shown, a refresh clears them.
            activity.loading = false;
            if (refresh)
            {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.realNameAdapter.setRegisters(regNums);
            }
        }
        else
        {
            activity.noDataLayout.setVisibility(View.GONE);
            if (refresh)
            {
                // Page 1 is now shown, so the next load-more starts from page 2.
                activity.pageNum = 2;
                activity.loading = true;
                activity.realNameAdapter.setRegisters(regNums);
            }
            else
            {
                int total = (Integer) result.getData("total");
                // Example: total 2 with pageNum 2 appends and moves pageNum to 3. The next reply
                // sees 3 > 2, clears loading and drops its rows.
                if (activity.pageNum > total)
                {
                    activity.loading = false;
                }
                else
                {
                    activity.realNameAdapter.appendRegisters(regNums);
                    activity.pageNum++;
                }
            }
            // Fewer or more than 20 rows end paging. A full page of 20 leaves loading as the
            // branches above set it.
            if (regNums.size() != 20)
            {
                activity.loading = false;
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
