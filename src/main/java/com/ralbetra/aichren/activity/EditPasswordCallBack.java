/*
 * Handles the reply to the password-change request. After the base callback has processed a
 * response, it shows a success toast, opens HomeActivity with the extra task set to "usercenter",
 * and finishes the editing screen. onFinish runs the base handling and then hides the shared
 * loading dialog.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class EditPasswordCallBack extends HttpCallBack {
    final EditPasswordActivity activity;

    EditPasswordCallBack(EditPasswordActivity activity, TypeReference typeReference) {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(final ResultContainer container) {
        super.onResponse(container);
        UiUtil.showToast(activity, "密码修改成功", Toast.LENGTH_LONG);
        final Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("task", "usercenter");
        activity.startActivity(intent);
        // Finishing here removes the edit screen, so going back from the home screen does not
        // return to the old form.
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
