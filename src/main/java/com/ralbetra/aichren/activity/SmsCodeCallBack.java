/*
 * Completes the SMS code request. When a response arrives, AuthSmsActivity.startCountdown starts
 * the activity's countdown, and onFinish dismisses the loading dialog. The countdown begins only
 * from onResponse, not when the request is sent.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class SmsCodeCallBack extends HttpCallBack {
    final AuthSmsActivity activity;

    SmsCodeCallBack (AuthSmsActivity activity, TypeReference type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer response) {
        super.onResponse(response);
        AuthSmsActivity.startCountdown(activity);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
