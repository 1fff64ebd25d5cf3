/*
 * An order list adapter that fetches tracking data when an order is clicked. A click first shows a
 * loading dialog. It then requests tracking for that order id through a callback that gets this
 * adapter. The callback uses the adapter to reach the activity and dismisses the dialog when the
 * request finishes.
 */
package com.ralbetra.aichren.activity.auth;

import android.app.Activity;

import com.ralbetra.aichren.adapter.OrderAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.http.parser.ParseConfig;
import com.ralbetra.aichren.model.Order;
import com.ralbetra.aichren.model.OrderTracking;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

final class OrderTrackingLoader extends OrderAdapter {

    /**
     * The activity used for the loading dialog and, through OrderTrackingCallBack, for the
     * results. This is kept apart from the Activity passed to the adapter superclass.
     */
    final MianQianOrderDetialActivity orderActivity;

    OrderTrackingLoader(MianQianOrderDetialActivity orderActivity, Activity activity, List<Order> orders) {
        super(activity, orders);
        this.orderActivity = orderActivity;
    }

    @Override
    public void onOrderClick(String orderId) {
        LoadingDialogs.showLoading(orderActivity, "");
        // The parser is given two configs: OrderTracking items for the main data, and a String
        // field named reason. OrderTrackingCallBack reads both from the Result.
        HttpRequest.getOrderTracking(orderId, new OrderTrackingCallBack(this, new FieldsParser(new ParseConfig(OrderTracking.class, true), new ParseConfig("reason", String.class, false))));
    }

}
