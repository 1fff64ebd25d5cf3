/*
 * On a successful password-recovery reply it shows the success message and closes the screen;
 * onFinish dismisses the loading dialog after the base handling.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

/**
 * 登录找回密码回调类型
 *
 */
final class LoginFoundPasswordCallBack extends HttpCallBack {
    final LoginFoundPasswordtActivity activity;

    LoginFoundPasswordCallBack(LoginFoundPasswordtActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // The reply payload is not read, so success alone triggers the message, shown with
        // duration flag 1.
        UiUtil.showToastRes(activity, R.string.found_password_success, 1);
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
