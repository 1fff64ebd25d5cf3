/*
 * Handles the reply to the leave request. On a response it shows a success toast and opens
 * HomeActivity with the task extra set to usercenter; on finish it closes the loading dialog
 * opened before the request.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class LeaveResponseCallBack extends HttpCallBack {
    final LeaveReasonInputListener inputListener;

    LeaveResponseCallBack(LeaveReasonInputListener leaveReasonInputListener, TypeReference typeReference) {
        super(typeReference);
        this.inputListener = leaveReasonInputListener;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer) {
        super.onResponse(resultContainer);
        UiUtil.showToast(this.inputListener.clickListener.activity, "该校园经理已成功离职", 1);
        // The activity is reached through the chain inputListener, clickListener, activity, so
        // each listener keeps its creator alive until this reply arrives.
        Intent intent = new Intent(this.inputListener.clickListener.activity, HomeActivity.class);
        intent.putExtra("task", "usercenter");
        this.inputListener.clickListener.activity.startActivity(intent);
    }

    /**
     * Closes the loading dialog that LeaveReasonInputListener showed before sending the request.
     */
    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
