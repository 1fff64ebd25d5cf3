/*
 * Fills DxcjlTeamActivity from a TeamDxcsInfo reply: four count labels with unit suffixes, then
 * either the dxc list or the no-data layout. onFinish stops the refresh spinner even when the
 * activity is finishing. That way a pull-to-refresh started through DxcRefreshListener does not
 * keep spinning.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.TeamDxcsInfo;

final class DxcInfoCallBack extends HttpCallBack_old {
    final DxcjlTeamActivity activity;

    DxcInfoCallBack(DxcjlTeamActivity dxcjlTeamActivity, Parser parser) {
        super(parser);
        this.activity = dxcjlTeamActivity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        // Once the activity is finishing, all view updates are skipped, so a late reply does not
        // touch a closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.teamInfo = (TeamDxcsInfo) result.getData();
            if (this.activity.teamInfo != null) {
                // Each count is joined to a unit suffix; for example, a getDxcNum() of 3 gives
                // "3个".
                this.activity.dxcCountView.setText(this.activity.teamInfo.getDxcNum() + "个");
                this.activity.schoolCountView.setText(this.activity.teamInfo.getSchoolNum() + "所");
                this.activity.xyjlCountView.setText(this.activity.teamInfo.getXyregionalNum() + "人");
                this.activity.aichrenCountView.setText(this.activity.teamInfo.getAcrNum() + "人");
                // The counts are written before this check, so they stay filled in even when the
                // list is empty.
                if (this.activity.teamInfo.getDxcs().isEmpty()) {
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.noDataLayout.setVisibility(View.GONE);
                this.activity.adapter.setItems(this.activity.teamInfo.getDxcs());
                return;
            }
            // A null reply leaves the count labels with their previous text.
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.activity.refreshLayout.setRefreshing(false);
    }
}
