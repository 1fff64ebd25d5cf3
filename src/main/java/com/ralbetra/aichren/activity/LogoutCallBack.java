/*
 * Completes logout from the gesture screen. After a successful server reply it clears the session
 * login state and the saved user. It then opens HomeActivity with task "logout" and finishes the
 * gesture screen, and onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class LogoutCallBack extends HttpCallBack {
    final GestureSettingActivity activity;

    LogoutCallBack(GestureSettingActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // Both clears happen before HomeActivity is started, so local login data is already gone
        // when the intent is sent.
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
