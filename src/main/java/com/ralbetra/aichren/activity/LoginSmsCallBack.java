/*
 * Finishes SMS-code login. From the reply it takes the user as the main data plus the named values
 * default and ip, and hands all three to finishWithUser. onFinish then dismisses the loading
 * dialog after the base handling.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 短信验证码登录回调处理
 *
 */
final class LoginSmsCallBack extends HttpCallBack_old {
    final LoginSmsActivity activity;

    LoginSmsCallBack(LoginSmsActivity activity, Parser parser){
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        User user = (User)result.getData();
        // UserInfoParser stores the flag as false when the reply lacks it, so it is never null here.
        Boolean defaultPassword = (Boolean)result.getData("default");
        String ip = (String)result.getData("ip");
        LoginSmsActivity.finishWithUser(activity, user, defaultPassword, ip);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
