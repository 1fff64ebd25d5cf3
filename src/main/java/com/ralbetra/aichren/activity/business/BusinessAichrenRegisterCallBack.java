/*
 * Handles the reply to one paged request for the BusinessAichrenRegisterActivity list. It writes
 * the count label, the adapter rows and the paging fields pageNum and loading straight into the
 * activity. The refresh flag fixed at construction decides whether the rows replace the list or
 * extend it. onFinish then stops both the refresh and the load-more spinners.
 */
package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class BusinessAichrenRegisterCallBack extends HttpCallBack_old
{

    final BusinessAichrenRegisterActivity activity;

    /**
     * True when the request reloads from the first page; false when it fetches pageNum as the next
     * page.
     */
    final boolean refresh;

    BusinessAichrenRegisterCallBack(BusinessAichrenRegisterActivity activity, Parser parser, boolean refresh)
    {
        super(parser);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(Result result)
    {
        super.onResponse(result);
        // The count is set before the rows are checked, so it updates even on a reply with no
        // rows; a null value prints as the text null.
        activity.rangeLabelView.setText(String.format("%s", result.getData("count")));
        List recommends = (List) result.getData();
        if (recommends == null || recommends.isEmpty())
        {
            // No rows: paging ends; a load-more keeps the rows shown, a refresh clears them.
            activity.loading = false;
            if (refresh)
            {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.listAdapter.setRecommends(recommends);
            }
        }
        else
        {
            activity.noDataLayout.setVisibility(View.GONE);
            if (refresh)
            {
                // After a refresh, page 1 is on screen, so the next load-more asks for page 2.
                activity.pageNum = 2;
                activity.loading = true;
                activity.listAdapter.setRecommends(recommends);
            }
            else
            {
                int total = (Integer) result.getData("total");
                // Example: with total 3 and pageNum 3 the rows are appended and pageNum becomes 4.
                // A later reply then finds 4 > 3, turns loading off and shows none of its rows.
                if (activity.pageNum > total)
                {
                    activity.loading = false;
                }
                else
                {
                    activity.listAdapter.appendRecommends(recommends);
                    activity.pageNum++;
                }
            }
            // A page of any size other than 20 counts as the last one. So 20 rows keep loading on
            // and 15 rows turn it off, whichever branch ran above.
            if (recommends.size() != 20)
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
