/*
 * Handles the server's answer to an account change request. On a response it shows a confirmation
 * toast, stores the new account through AliPayActivity.saveAccount and closes the activity. In
 * onFinish it dismisses the shared loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class AliPayUpdateCallBack extends HttpCallBack {
    final AliPayActivity activity;
    /**
     * The account string sent with the request, kept so that it is saved only once onResponse
     * runs.
     */
    final String account;

    AliPayUpdateCallBack (AliPayActivity activity, TypeReference type, String newAccount) {
        super(type);
        this.activity = activity;
        this.account = newAccount;
    }

    @Override
    public final void onResponse(ResultContainer response) {
        super.onResponse(response);
        UiUtil.showToast(activity, "修改支付宝账号成功", 1);
        AliPayActivity.saveAccount(account);
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
