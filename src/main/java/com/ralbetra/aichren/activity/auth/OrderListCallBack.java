/*
 * Fills the order list in MianQianOrderDetialActivity from a server reply. It swaps which views
 * are visible depending on whether any orders came back. The activity's orders list and adapter
 * are shared state: this callback replaces the list's contents and then notifies the adapter. The
 * first order also supplies the header text and the number dialed from statusIcon. When the
 * request ends, the pull-to-refresh spinner is stopped.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Order;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.PhoneCallListener;

import java.util.List;

final class OrderListCallBack extends HttpCallBack_old {

    /**
     * When true, the list views are made visible and contentLayout is hidden before the new data
     * is applied.
     */
    final boolean showLoading;
    final MianQianOrderDetialActivity activity;

    OrderListCallBack(MianQianOrderDetialActivity activity, Parser parser, boolean showLoading) {
        super(parser);
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);
        if (showLoading) {
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.subtitleText.setVisibility(View.VISIBLE);
            activity.statusIcon.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
        }
        // The list is cleared before adding, so each response replaces the orders instead of
        // appending to them.
        activity.orders.clear();
        List<Order> orders = (List<Order>) result.getData();
        // Null entries are dropped first. The get(0) calls below therefore see a real order
        // whenever the list is not empty.
        activity.orders.addAll(ListUtils.removeNulls(orders));
        activity.adapter.notifyDataSetChanged();

        if (!activity.orders.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);

            // The header and the phone-call listener come from the first order only.
            activity.statusIcon.setOnClickListener(new PhoneCallListener(activity, activity.orders.get(0).getTelphone()));
            activity.titleText.setText(activity.orders.get(0).getUsername());
            activity.subtitleText.setText(activity.orders.get(0).getTelphone());
        } else {
            // With no orders, every list and header view is hidden and only contentLayout is
            // shown.
            activity.refreshLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.GONE);
            activity.titleText.setVisibility(View.GONE);
            activity.subtitleText.setVisibility(View.GONE);
            activity.statusIcon.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // refreshLayout is checked for null before use, so a missing layout does not stop
        // onFinish.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.setRefreshing(false);
        }
    }

}
