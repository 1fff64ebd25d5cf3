/*
 * Forwards the home notice reply to the activity handler as message 1. It carries the Notice on
 * success and null on failure, so a message 1 is posted either way.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.Notice;
import com.alibaba.fastjson.TypeReference;

/**
 * 首页通知回调
 *
 */
final class NoticeCallBack extends HttpCallBack{
    final HomeActivity activity;

    NoticeCallBack(HomeActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        Notice notice = (Notice)result.getData();
        // Posting through the handler moves the UI work onto the handler's thread.
        activity.handler.obtainMessage(1, notice).sendToTarget();
    }

    @Override
    public final void onFailure(ResultContainer result) {
        super.onFailure(result);
        activity.handler.obtainMessage(1, null).sendToTarget();
    }
}
