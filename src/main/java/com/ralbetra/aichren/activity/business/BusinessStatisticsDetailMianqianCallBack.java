/*
 * Handles one paged reply of mianqian rows for BusinessStatisticsDetailActivity. It sets the two
 * summary labels, fills mianqianAdapter and moves the activity's pageNum and loading fields. A
 * refresh replaces the rows through setMianqs. A load-more appends straight into the adapter's
 * items list and then notifies the adapter.
 */
package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.adapter.BusinessMianqAdapter;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.ArrayList;
import java.util.List;

final class BusinessStatisticsDetailMianqianCallBack extends HttpCallBack_old
{

    final BusinessStatisticsDetailActivity activity;

    /**
     * True for a reload from the first page; false for a load-more of page pageNum.
     */
    final boolean refresh;

    BusinessStatisticsDetailMianqianCallBack(BusinessStatisticsDetailActivity activity, Parser parser, boolean refresh)
    {
        super(parser);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.refreshLayout.setLoading(false);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onResponse(Result result)
    {
        super.onResponse(result);
        List mianqs = (List) result.getData();
        //更新面签数量
        activity.summaryLabel.setText(String.format("%s", result.getData("mianqian_num")));
        // Both summary labels are written before the row check, so they also change on a reply
        // with no rows.
        activity.summaryValue.setText(String.format("%s", result.getData("mianqian_pass_numm")));
        if (mianqs == null || mianqs.size() == 0)
        {
            // No rows: paging ends; a load-more keeps the rows shown, a refresh clears them.
            activity.loading = false;
            if (refresh)
            {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.mianqianAdapter.setMianqs(mianqs);
            }
        }
        else
        {
            activity.noDataLayout.setVisibility(View.GONE);
            if (refresh)
            {
                // Page 1 is now shown, so the next load-more asks for page 2.
                activity.pageNum = 2;
                activity.loading = true;
                activity.mianqianAdapter.setMianqs(mianqs);
            }
            else
            {
                // Example: total 4 with pageNum 4 appends and makes pageNum 5. A later reply then
                // finds 5 > 4, stops loading and adds nothing.
                int total = (Integer) result.getData("total");
                if (activity.pageNum > total)
                {
                    activity.loading = false;
                }
                else
                {
                    // 追加本页数据，已包含时不重复添加
                    BusinessMianqAdapter adapter = activity.mianqianAdapter;
                    // items can still be null if no refresh has set it, so an empty list is
                    // created to append into.
                    if (adapter.items == null)
                    {
                        adapter.items = new ArrayList<>();
                    }
                    // The page is skipped only when every row is already held, for example when
                    // the same page arrives again. A page where only some rows are held is added
                    // in full.
                    if (!adapter.items.containsAll(mianqs))
                    {
                        adapter.items.addAll(mianqs);
                    }
                    // The adapter is notified and pageNum advances even when the page was skipped
                    // as already held.
                    adapter.notifyDataSetChanged();
                    activity.pageNum++;
                }
            }
            // Any page size other than 20 marks the last page and turns loading off.
            if (mianqs.size() != 20)
            {
                activity.loading = false;
            }
        }
    }
}
