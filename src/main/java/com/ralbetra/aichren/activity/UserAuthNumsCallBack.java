/*
 * Forwards the auth-count reply to the activity handler as message 2. It carries UserAuthNums on
 * success and null on failure, so a message 2 is posted in both cases.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.UserAuthNums;
import com.alibaba.fastjson.TypeReference;

final class UserAuthNumsCallBack extends HttpCallBack {
    final HomeActivity activity;

    UserAuthNumsCallBack(HomeActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        UserAuthNums authNums = (UserAuthNums)result.getData();
        activity.handler.obtainMessage(2, authNums).sendToTarget();
    }

    @Override
    public final void onFailure(ResultContainer result) {
        super.onFailure(result);
        // Sending null rather than nothing still lets the receiver count the auth request as
        // finished.
        activity.handler.obtainMessage(2, null).sendToTarget();
    }
}
