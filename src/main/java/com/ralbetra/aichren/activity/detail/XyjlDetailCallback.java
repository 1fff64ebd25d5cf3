package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * Old-style callback with a Parser that fills the campus manager profile.
 */
final class XyjlDetailCallback extends HttpCallBack_old {
    final XyjlDetailActivity activity;

    XyjlDetailCallback(XyjlDetailActivity paramXyjlDetailActivity, Parser paramParser) {
        super(paramParser);
        activity = paramXyjlDetailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(Result paramResult) {
        super.onResponse(paramResult);
        XyjlDetail localXyjlDetail = (XyjlDetail) paramResult.getData();
        // Null data shows the title bar and leaves the list unfilled.
        if (localXyjlDetail != null) {
            this.activity.noDataLayout.setVisibility(8);
            activity.fillInfo(localXyjlDetail);
            return;
        }
        this.activity.noDataLayout.setVisibility(0);
    }
}
