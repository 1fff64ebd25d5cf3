/*
 * Handles the reply to a family address change sent from AichrenDetailActivity. A response shows a
 * fixed success toast and starts HomeActivity with the task extra set to usercenter, without
 * reading the reply data. onFinish closes the loading dialog that AichrenAddressListener opened
 * before it sent the request.
 */
package com.ralbetra.aichren.activity.detail;

import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class AichrenAddressCallback extends HttpCallBack {
    final AichrenAddressListener listener;

    AichrenAddressCallback(AichrenAddressListener addressListener, TypeReference typeReference) {
        super(typeReference);
        listener = addressListener;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        UiUtil.showToast(this.listener.activity, "修改家庭地址成功", 1);
        Intent intent = new Intent(this.listener.activity, HomeActivity.class);
        intent.putExtra("task", "usercenter");
        this.listener.activity.startActivity(intent);
    }
}
