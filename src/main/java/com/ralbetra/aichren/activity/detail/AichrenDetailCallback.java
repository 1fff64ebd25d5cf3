/*
 * Handles the profile detail reply for AichrenDetailActivity. A non-null AiChrenDetail hides the
 * no-data layout, copies its TxAcrInfoVo into the activity's info field and rebuilds the rows. A
 * null payload shows the no-data layout instead. onFinish closes the loading dialog that the
 * activity opened before the request.
 */
package com.ralbetra.aichren.activity.detail;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class AichrenDetailCallback extends HttpCallBack {
    final AichrenDetailActivity activity;

    AichrenDetailCallback(AichrenDetailActivity detailActivity, TypeReference typeReference) {
        super(typeReference);
        activity = detailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        AiChrenDetail detail = (AiChrenDetail) result.getData();
        if (detail != null) {
            this.activity.noDataLayout.setVisibility(View.GONE);
            // info has to be assigned before fillInfoList runs, because that method reads every
            // row from it.
            activity.info = detail.getTxAcrInfoVo();
            activity.fillInfoList();
            return;
        }
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
