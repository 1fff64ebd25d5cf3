/*
 * Passes the detail reply to the activity handler as message 0, carrying the whole ResultContainer
 * so the receiving side unpacks the BuqianInfo; onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

/**
 * 二次免签详情回调处理
 *
 */
final class ReMianqianDetailCallBack extends HttpCallBack {
    final ReMianqianDetailActivity activity;

    ReMianqianDetailCallBack(ReMianqianDetailActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // Sending the container rather than the payload keeps the result's other fields available
        // to the receiver.
        activity.handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
