/*
 * Connects both list actions of MianQianOrderDetialActivity to the same reload call. A refresh and
 * an action both fetch orders for the activity's current customerId.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.widget.ActionListener;

final class OrderRefreshListener implements ActionListener {

    final MianQianOrderDetialActivity activity;

    OrderRefreshListener(MianQianOrderDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A load-more action and a refresh run the same request with the same customer id.
        MianQianOrderDetialActivity.loadMore(activity, activity.customerId);
    }

    @Override
    public void onRefresh() {
        MianQianOrderDetialActivity.loadMore(activity, activity.customerId);
    }

}
