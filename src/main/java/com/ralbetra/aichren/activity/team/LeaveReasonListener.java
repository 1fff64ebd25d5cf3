/*
 * Receives the leave reason typed for the member shown on XyjlTeamAichrenDetailActivity. Reasons
 * longer than 100 characters are rejected; otherwise it sends the leave request and hands the
 * reply to LeaveTeamCallBack.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.StringResultListener;

final class LeaveReasonListener implements StringResultListener {
    final XyjlTeamAichrenDetailActivity activity;

    LeaveReasonListener(XyjlTeamAichrenDetailActivity xyjlTeamAichrenDetailActivity) {
        this.activity = xyjlTeamAichrenDetailActivity;
    }

    @Override
    public final void onResult(String result) {
        // length() counts UTF-16 units. A reason of exactly 100 Chinese characters passes, and 101
        // is rejected with a toast.
        if (result.length() > 100) {
            UiUtil.showToast(this.activity, "离职理由不能超过100个字...", 0);
            return;
        }
        LoadingDialogs.showLoading(this.activity, "");
        // The user id comes from the activity's acrInfo, so acrInfo must be set before this result
        // arrives.
        HttpRequest.userLeave(this.activity.acrInfo.getUserid(), result, new LeaveTeamCallBack(this, new LeaveResultTypeReference(this)));
    }
}
