/*
 * Handles the reply to the application submitted from AiChrenOpenMianqActivity. A response toasts
 * that the application awaits review and opens HomeActivity with the user-center task. onFinish
 * closes the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class MianqSubmitCallBack extends HttpCallBack {
    final AiChrenOpenMianqActivity activity;

    MianqSubmitCallBack(AiChrenOpenMianqActivity aiChrenOpenMianqActivity, TypeReference typeReference) {
        super(typeReference);
        this.activity = aiChrenOpenMianqActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // The reply data is not read; reaching onResponse is what counts as success.
        UiUtil.showToast(this.activity, "申请已提交成功，请等待审核通过", 1);
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.putExtra("task", "usercenter");
        // The form activity is not finished here, so it stays on the back stack.
        this.activity.startActivity(intent);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
