package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.PushMoneyDetail;
import com.alibaba.fastjson.TypeReference;

/**
 * Response handler for one page of the push-money detail list. The loadMore flag picks between
 * appending a page and replacing the list.
 */
final class PushMoneyDetailCallback extends HttpCallBack {
    final PushMoneyDetailActivity activity;
    final boolean loadMore;

    PushMoneyDetailCallback(PushMoneyDetailActivity activity, TypeReference typeReference, boolean loadMore) {
        super(typeReference);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Both spinners are cleared here because onFinish runs after either a load-more or a
        // refresh request.
        activity.refreshLayout.setLoading(false);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onResponse(ResultContainer resultContainer) {
        super.onResponse(resultContainer);
        activity.detail = ((PushMoneyDetail) resultContainer.getData());
        // On a null detail or list, hasMore and orders keep the values from the previous response.
        if ((activity.detail != null) && (activity.detail.getList() != null)) {
            activity.hasMore = activity.detail.getList().isHaveNextPage();
            activity.orders = activity.detail.getList().getRows();
            activity.bindDetail();
        }
        // The title bar shows only when a first page has no
        // orders; an appended page follows rows already shown.
        activity.noDataLayout.setVisibility(loadMore || (activity.orders != null) && (!activity.orders.isEmpty()) ? View.GONE : View.VISIBLE);
        if (loadMore) {
            // Only a page of rows that this reply brought is appended, and only then does the page
            // counter advance; a refresh sets it to the second page.
            if ((activity.detail != null) && (activity.detail.getList() != null)
                    && (activity.orders != null)) {
                activity.adapter.appendOrders(activity.orders);
                activity.page = (1 + activity.page);
            }
        } else {
            activity.adapter.setOrders(activity.orders);
            PushMoneyDetailActivity.moveToSecondPage(activity);
        }
    }
}
