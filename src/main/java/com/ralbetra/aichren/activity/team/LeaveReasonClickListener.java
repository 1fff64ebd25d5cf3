package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.widget.ConfirmDialog;

final class LeaveReasonClickListener implements View.OnClickListener {
    final DxcjlTeamXyjlDetailActivity activity;

    private LeaveReasonClickListener(DxcjlTeamXyjlDetailActivity dxcjlTeamXyjlDetailActivity) {
        this.activity = dxcjlTeamXyjlDetailActivity;
    }

    /**
     * The byte argument is ignored; it only gives this constructor its own signature.
     */
    LeaveReasonClickListener(DxcjlTeamXyjlDetailActivity dxcjlTeamXyjlDetailActivity, byte b) {
        this(dxcjlTeamXyjlDetailActivity);
    }

    @Override
    public final void onClick(View view) {
        // Asks for a leave reason, which is then checked and sent by LeaveReasonInputListener.
        ConfirmDialog.show(this.activity, "请输入离职理由", new LeaveReasonInputListener(this));
    }
}
