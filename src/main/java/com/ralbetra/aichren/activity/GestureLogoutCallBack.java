/*
 * Completes logout from the gesture screen. Once the base callback handles the server reply, it
 * clears the login session and the cached user, opens HomeActivity with task "logout" and finishes
 * GestureActivity. onFinish dismisses the loading dialog after the base handling.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class GestureLogoutCallBack extends HttpCallBack {
    final GestureActivity activity;

    GestureLogoutCallBack(GestureActivity activity, TypeReference typeReference) {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
        // The local session and user are cleared before navigating, so the home screen is launched
        // with no cached user left behind.
        SessionUtils.clearLoginState();
        UserManager.clearUser();
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.putExtra("task", "logout");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
