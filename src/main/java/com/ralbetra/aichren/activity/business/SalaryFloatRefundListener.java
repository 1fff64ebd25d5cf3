package com.ralbetra.aichren.activity.business;

import android.view.View;

import com.ralbetra.aichren.widget.ActionListener;

/**
 * Maps list actions on the refund screen to loads. requestList gets true for a refresh from the
 * first page and false for the next page.
 */
final class SalaryFloatRefundListener implements ActionListener {
    final SalaryFloatRefundActivity activity;

    SalaryFloatRefundListener(SalaryFloatRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // At the end of the list onAction loads the next page only while hasMore is set; otherwise
        // it does nothing.
        if (activity.hasMore) {
            activity.progressBar.setVisibility(View.VISIBLE);
            SalaryFloatRefundActivity.requestList(activity, false);
        }
    }

    @Override
    public final void onRefresh() {
        SalaryFloatRefundActivity.requestList(activity, true);
    }
}
