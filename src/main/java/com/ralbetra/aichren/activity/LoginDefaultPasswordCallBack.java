/*
 * Completes the default-password change. On a successful reply it returns RESULT_OK with the
 * username and the new password to the calling screen, then closes; onFinish dismisses the loading
 * dialog.
 */
package com.ralbetra.aichren.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

/**
 * 登录默认密码回调处理
 */
final class LoginDefaultPasswordCallBack extends HttpCallBack {
    final LoginDefaulPasswordtActivity activity;
    /**
     * The submitted password is kept here so it can be handed back, because the reply payload is
     * never read.
     */
    final String password;

    LoginDefaultPasswordCallBack(LoginDefaulPasswordtActivity activity, TypeReference typeRef, String password){
        super(typeRef);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        Intent intent = new Intent();
        intent.putExtra("username", activity.username);
        intent.putExtra("password", password);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
