package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.widget.ActionListener;

/**
 * Maps list actions on the refund screen to loads. loadListFor gets false for a fresh load and
 * true for the next page.
 */
final class SalaryFloatRefundListener implements ActionListener {
    final SalaryFloatRefundActivity activity;

    SalaryFloatRefundListener(SalaryFloatRefundActivity paramSalaryFloatRefundActivity) {
        this.activity = paramSalaryFloatRefundActivity;
    }

    @Override
    public final void onAction() {
        // onAction starts a fresh load only while hasMore is set; otherwise it does nothing.
        if (activity.hasMore) {
            activity.progressBar.setVisibility(0);
            SalaryFloatRefundActivity.loadListFor(activity, false);
        }
    }

    @Override
    public final void onLoadMore() {
        SalaryFloatRefundActivity.loadListFor(activity, true);
    }
}
