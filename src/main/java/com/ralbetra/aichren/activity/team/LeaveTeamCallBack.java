/*
 * Handles the reply to a leave request. On a response it toasts that the aichren has left and
 * opens HomeActivity with the user-center task. onFinish closes the loading dialog that
 * LeaveReasonListener opened.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class LeaveTeamCallBack extends HttpCallBack {
    final LeaveReasonListener owner;

    LeaveTeamCallBack(LeaveReasonListener leaveReasonListener, TypeReference typeReference) {
        super(typeReference);
        this.owner = leaveReasonListener;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        // The String data is not inspected; any reply that reaches onResponse is treated as
        // success.
        super.onResponse(result);
        UiUtil.showToast(this.owner.activity, "该爱创人已成功离职", 1);
        Intent intent = new Intent(this.owner.activity, HomeActivity.class);
        intent.putExtra("task", "usercenter");
        // Unlike AddTeamMemberCallBack, this does not finish the detail screen, so that screen
        // stays on the back stack.
        this.owner.activity.startActivity(intent);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
