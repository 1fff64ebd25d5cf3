/*
 * Answers a click by opening a dialog that asks for a leave reason. The entered text goes to
 * LeaveReasonInputListener, which reaches the detail activity through this listener.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.widget.ConfirmDialog;

final class LeaveReasonClickListener implements View.OnClickListener {
    final DxcjlTeamXyjlDetailActivity activity;

    LeaveReasonClickListener(DxcjlTeamXyjlDetailActivity dxcjlTeamXyjlDetailActivity) {
        this.activity = dxcjlTeamXyjlDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog.show(this.activity, "请输入离职理由", new LeaveReasonInputListener(this));
    }
}
