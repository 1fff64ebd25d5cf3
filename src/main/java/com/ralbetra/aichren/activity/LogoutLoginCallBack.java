/*
 * Rechecks the login from the home screen. A successful reply saves the returned user and stores
 * its ip in shared preferences under "ip". A failure clears the login state and the saved user,
 * then opens LoginActivity with task "logout" and closes home. onFinish dismisses the loading
 * dialog.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class LogoutLoginCallBack extends HttpCallBack_old {
    final HomeActivity activity;

    LogoutLoginCallBack(HomeActivity activity, Parser parser){
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        User user = (User)result.getData();
        String ip = (String)result.getData("ip");
        UserManager.saveUser(user);
        SharedPrefsUtil.putString(activity, "ip", ip);
    }

    @Override
    public final void onFailure(Result result) {
        super.onFailure(result);
        SessionUtils.clearLoginState();
        UserManager.clearUser();
        // Unlike the gesture-screen logout, a failed recheck goes to LoginActivity rather than
        // HomeActivity.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("task", "logout");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
