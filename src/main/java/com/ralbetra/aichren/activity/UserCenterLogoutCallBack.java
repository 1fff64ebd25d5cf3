/*
 * Completes logout once the server responds. It clears the saved login state and the cached user,
 * starts HomeActivity with the extra task set to logout, and finishes the user center. onFinish
 * dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class UserCenterLogoutCallBack extends HttpCallBack {

    final UserCenterActivity activity;

    UserCenterLogoutCallBack (UserCenterActivity activity, TypeReference type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer response) {
        super.onResponse(response);
        // Local login state is cleared only here in onResponse, not when the logout request is
        // sent.
        SessionUtils.clearLoginState();
        UserManager.clearUser();
        Intent intent = new Intent(activity, HomeActivity.class);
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
