/*
 * Handles the reply for DxcjlDetailActivity through the older callback base, which takes a Parser.
 * A non-null TeamDxcsInfo hides the no-data layout and is passed to fillInfo to rebuild the rows.
 * A null payload shows the no-data layout instead. onFinish closes the loading dialog opened in
 * onCreate.
 */
package com.ralbetra.aichren.activity.detail;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class DxcjlDetailCallback extends HttpCallBack_old {
    final DxcjlDetailActivity activity;

    DxcjlDetailCallback(DxcjlDetailActivity detailActivity, Parser parser) {
        super(parser);
        activity = detailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        TeamDxcsInfo info = (TeamDxcsInfo) result.getData();
        if (info != null) {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.fillInfo(info);
            return;
        }
        activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
