/*
 * Handles one page of salary float rows for SalaryFloatRefundActivity. It shows the total float
 * amount as coloured HTML, takes hasMore from the server's next-page flag and fills floatAdapter.
 * A refresh replaces the rows through setItems. A load-more appends straight into the adapter's
 * items and notifies it. onFinish hides the progress bar and stops both spinners.
 */
package com.ralbetra.aichren.activity.business;

import android.text.Html;
import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.PageList;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.SalaryFloatList;
import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.ralbetra.aichren.util.MoneyUtils;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class SalaryFloatRefundCallBack extends HttpCallBack
{

    final SalaryFloatRefundActivity activity;

    /**
     * True when the list reloads from the first page; false when a further page is appended.
     */
    final boolean refresh;

    SalaryFloatRefundCallBack(SalaryFloatRefundActivity activity, TypeReference typeReference, boolean refresh)
    {
        super(typeReference);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        final SalaryFloatList floatList = (SalaryFloatList) resultContainer.getData();
        if (floatList != null)
        {
            //设置title条
            @SuppressWarnings("all") final String totalMoney = "<font color='#EC752E'>"
                    + MoneyUtils.formatAmount(floatList.getTotalFloat()) + "</font>";
            // The amount is wrapped in a font tag and rendered through Html.fromHtml, so only the
            // figure takes the colour.
            activity.totalView.setText(Html.fromHtml("总增减金额：" + totalMoney));
            //获得分页记录列表
            PageList<SalaryHomeTotalFloatList> list = floatList.getList();
            // hasMore follows the server's haveNextPage flag, not the number of rows returned.
            activity.hasMore = list.isHaveNextPage();
            List<SalaryHomeTotalFloatList> floats = list.getRows();
            if (floats == null || floats.isEmpty())
            {
                // A load-more with no rows also shows the empty view, over the rows already
                // listed.
                activity.noDataLayout.setVisibility(View.VISIBLE);
                // A refresh with no rows clears the rows of the earlier list.
                if (refresh)
                {
                    activity.floatAdapter.setItems(floats);
                }
            }
            else
            {
                activity.noDataLayout.setVisibility(View.GONE);
                if (refresh)
                {
                    activity.floatAdapter.setItems(floats);
                    // page moves to 2 only when a further page exists; otherwise it keeps its
                    // earlier value.
                    if (activity.hasMore)
                    {
                        activity.page = 2;
                    }
                }
                else
                {
                    // Example: appending page 2 with haveNextPage true makes page 3; the last page
                    // leaves page at 2.
                    if (activity.hasMore)
                    {
                        activity.page++;
                    }
                    // items has no null check, so a load-more relies on an earlier refresh having
                    // filled it through setItems.
                    activity.floatAdapter.items.addAll(floats);
                    activity.floatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        // The progress bar is hidden once the request ends, whatever the reply held.
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        activity.refreshLayout.setLoading(false);
    }
}
