/*
 * Completes the phone-verification step. On a response, TeamAddPhoneCheckActivity returns
 * RESULT_OK with no data to the activity that started it for a result. onFinish closes the loading
 * dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.app.Activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class PhoneCheckCallBack extends HttpCallBack {
    final TeamAddPhoneCheckActivity owner;

    PhoneCheckCallBack(TeamAddPhoneCheckActivity teamAddPhoneCheckActivity, TypeReference typeReference) {
        super(typeReference);
        this.owner = teamAddPhoneCheckActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // The result is set before finish(); a result set after finish would not reach the caller.
        this.owner.setResult(Activity.RESULT_OK);
        this.owner.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
