/*
 * Handles the profile reply for XyjlDetailActivity through the older Parser-based callback base. A
 * non-null XyjlDetail hides the no-data layout and is passed to fillInfo. A null payload shows the
 * no-data layout instead. onFinish closes the loading dialog that onCreate opened before sending
 * the request.
 */
package com.ralbetra.aichren.activity.detail;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class XyjlDetailCallback extends HttpCallBack_old {
    final XyjlDetailActivity activity;

    XyjlDetailCallback(XyjlDetailActivity detailActivity, Parser parser) {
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
        XyjlDetail detail = (XyjlDetail) result.getData();
        if (detail != null) {
            this.activity.noDataLayout.setVisibility(View.GONE);
            activity.fillInfo(detail);
            return;
        }
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
