/*
 * Request callback for BillStatisticsFragment. Each response is posted to the fragment's handler
 * as message 0 for BillStatisticsMessageHandler, and onFinish resets the loading flag and both
 * progress indicators.
 */
package com.ralbetra.aichren.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

final class BillStatisticsCallBack extends HttpCallBack_old {

    final BillStatisticsFragment fragment;

    BillStatisticsCallBack(BillStatisticsFragment fragment, Parser parser) {
        super(parser);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);
        fragment.handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Clearing loading lets canLoadMore allow the next page.
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
