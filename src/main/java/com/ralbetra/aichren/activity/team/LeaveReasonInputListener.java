/*
 * Checks the reason typed into the leave dialog. If it fits, a loading dialog is shown and the
 * leave request is sent for the activity's userId. The reply goes to LeaveResponseCallBack and is
 * parsed as a String.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.StringResultListener;

final class LeaveReasonInputListener implements StringResultListener {
    final LeaveReasonClickListener clickListener;

    LeaveReasonInputListener(LeaveReasonClickListener leaveReasonClickListener) {
        this.clickListener = leaveReasonClickListener;
    }

    @Override
    public final void onResult(String reason) {
        // Length counts UTF-16 chars, so a 100-character reason passes and a 101-character one
        // gets a short toast and sends no request.
        if (reason.length() > 100) {
            UiUtil.showToast(this.clickListener.activity, "离职理由不能超过100个字...", 0);
            return;
        }
        LoadingDialogs.showLoading(this.clickListener.activity, "");
        HttpRequest.userLeave(this.clickListener.activity.userId, reason, new LeaveResponseCallBack(this, new StringTypeReference(this)));
    }
}
