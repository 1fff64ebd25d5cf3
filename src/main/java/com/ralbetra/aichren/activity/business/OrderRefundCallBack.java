/*
 * Handles one page of refund orders for SalaryFloatRefundActivity. It shows the total refund as
 * coloured HTML, sets hasMore from the server's next-page flag, and fills refundAdapter. The
 * refresh flag picks between replacing the orders and appending them. onFinish hides the progress
 * bar and stops both spinners.
 */
package com.ralbetra.aichren.activity.business;

import android.text.Html;
import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.PageList;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.OrderRefundList;
import com.ralbetra.aichren.model.SalaryOrder;
import com.ralbetra.aichren.util.MoneyUtils;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class OrderRefundCallBack extends HttpCallBack
{

    final SalaryFloatRefundActivity activity;

    /**
     * True when the list is reloaded from the first page; false when a further page is appended.
     */
    final boolean refresh;

    OrderRefundCallBack(SalaryFloatRefundActivity activity, TypeReference typeReference, boolean refresh)
    {
        super(typeReference);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        final OrderRefundList refundList = (OrderRefundList) resultContainer.getData();
        if (refundList != null)
        {
            //设置title条
            @SuppressWarnings("all") final String totalMoney = "<font color='#EC752E'>"
                    + MoneyUtils.formatAmount(refundList.getTotalRefund()) + "</font>";
            // The amount sits inside a font tag and goes through Html.fromHtml, so it shows in its
            // own colour after the label.
            activity.totalView.setText(Html.fromHtml("总退款抵扣：" + totalMoney));
            //获得分页记录列表
            PageList<SalaryOrder> list = refundList.getList();
            List<SalaryOrder> refunds = list.getRows();
            // Paging follows the server's haveNextPage flag here, not a row count, and is set
            // before the rows are checked.
            activity.hasMore = list.isHaveNextPage();
            if (refunds == null || refunds.isEmpty())
            {
                // The empty view is shown on a load-more too; without a refresh the earlier orders
                // stay in the adapter beneath it.
                activity.noDataLayout.setVisibility(View.VISIBLE);
                // A refresh with no rows clears the rows of the earlier list.
                if (refresh)
                {
                    activity.refundAdapter.setOrders(refunds);
                }
            }
            else
            {
                activity.noDataLayout.setVisibility(View.GONE);
                if (refresh)
                {
                    activity.refundAdapter.setOrders(refunds);
                    // page becomes 2 only when a next page exists. Otherwise page keeps its
                    // earlier value.
                    if (activity.hasMore)
                    {
                        activity.page = 2;
                    }
                }
                else
                {
                    // Example: after appending page 3 with haveNextPage true, page becomes 4; on
                    // the last page it stays 3.
                    if (activity.hasMore)
                    {
                        activity.page++;
                    }
                    // appendOrders is expected to notify the adapter itself, since no notify call
                    // follows here.
                    activity.refundAdapter.appendOrders(refunds);
                }
            }
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        // The progress bar is hidden at the end of the request, whether or not data arrived.
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        activity.refreshLayout.setLoading(false);
    }
}
