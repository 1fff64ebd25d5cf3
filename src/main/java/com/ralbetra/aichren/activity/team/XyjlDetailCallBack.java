/*
 * Shows the record loaded for DxcjlTeamXyjlDetailActivity. A non-null XyjlDetail makes the team
 * layout visible, hides the no-data layout and is passed to the activity's showDetail. A null one
 * only shows the no-data layout. onFinish closes the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class XyjlDetailCallBack extends HttpCallBack_old {
    final DxcjlTeamXyjlDetailActivity activity;

    XyjlDetailCallBack(DxcjlTeamXyjlDetailActivity dxcjlTeamXyjlDetailActivity, Parser parser) {
        super(parser);
        this.activity = dxcjlTeamXyjlDetailActivity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        XyjlDetail xyjlDetail = (XyjlDetail) result.getData();
        if (xyjlDetail != null) {
            this.activity.teamLayout.setVisibility(View.VISIBLE);
            this.activity.noDataLayout.setVisibility(View.GONE);
            DxcjlTeamXyjlDetailActivity.showDetail(this.activity, xyjlDetail);
            return;
        }
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the loading dialog that was opened before the detail request.
     */
    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
