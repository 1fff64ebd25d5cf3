/*
 * Handles the password-login reply by moving on to SMS login. After the base handling, it passes
 * the username and password plus the returned user's phone number to startSmsLogin, and onFinish
 * dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 登录回调处理
 *
 */
final class LoginCallBack extends HttpCallBack_old {
    final LoginActivity activity;
    LoginCallBack(LoginActivity activity, Parser parser){
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        User user = (User)result.getData();
        // The inputs are read again when the reply arrives, so any edits made while waiting are
        // what get passed on.
        String username = activity.usernameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        LoginActivity.startSmsLogin(activity, username, password, user.getTelphone());
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
