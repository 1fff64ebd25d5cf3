package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

/**
 * Fills AichrenDetailActivity from the response; the title bar is visible only when there is no
 * data.
 */
final class AichrenDetailCallback extends HttpCallBack {
    final AichrenDetailActivity activity;

    AichrenDetailCallback(AichrenDetailActivity paramAichrenDetailActivity, TypeReference paramTypeReference) {
        super(paramTypeReference);
        activity = paramAichrenDetailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(ResultContainer paramResultContainer) {
        super.onResponse(paramResultContainer);
        AiChrenDetail localAiChrenDetail = (AiChrenDetail) paramResultContainer.getData();
        if (localAiChrenDetail != null) {
            this.activity.noDataLayout.setVisibility(8);
            // info can still be null here. fillInfoList then fails at its first call on info.
            activity.info = localAiChrenDetail.getTxAcrInfoVo();
            activity.fillInfoList();
            return;
        }
        this.activity.noDataLayout.setVisibility(0);
    }
}
