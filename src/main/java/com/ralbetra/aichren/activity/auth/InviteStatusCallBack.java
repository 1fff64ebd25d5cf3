/*
 * Handles the reply to an invitation status request. The activity is closed only when the returned
 * InviteActive reports user status 7. Any other status, or a missing payload, leaves the screen
 * open. Finishing always dismisses the shared loading dialog.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.InviteActive;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class InviteStatusCallBack extends HttpCallBack<InviteActive> {

    final InvitationAuthActivity activity;

    InviteStatusCallBack(InvitationAuthActivity activity, TypeReference<InviteActive> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(ResultContainer<InviteActive> container) {
        super.onResponse(container);

        // The data can be null, for example when the response carries no payload. The null check
        // keeps the status read from failing.
        InviteActive active = container.getData();
        if (active != null) {
            // Only this exact status shows the long toast and finishes the activity. Any other
            // value leaves the activity as it is.
            if (7 == active.getUserStatus()) {
                UiUtil.showToast(activity, "邀请成功，请到待面签中查看", Toast.LENGTH_LONG);
                activity.finish();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

}
