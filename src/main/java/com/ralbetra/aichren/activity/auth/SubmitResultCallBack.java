/*
 * Handles the reply to the interview data submission. It reaches MianqianCofirmActivity through
 * the TongdunCheckCallBack that sent the request. On success, or on a failure with code 4020, it
 * overwrites the customer's saved entry, sets RESULT_OK and closes the activity. Only success also
 * shows a toast. Finishing dismisses the loading dialog and enables the confirm button again.
 */
package com.ralbetra.aichren.activity.auth;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class SubmitResultCallBack extends HttpCallBack_old {

    final TongdunCheckCallBack owner;

    SubmitResultCallBack(TongdunCheckCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);
        // The shared-preferences entry keyed by the customer id is overwritten with an empty
        // string before the activity closes.
        SharedPrefsUtil.putString(owner.activity, owner.activity.customer.getId(), "");
        UiUtil.showToast(owner.activity, "面签提交成功, 请到审核列表查看", Toast.LENGTH_LONG);
        // RESULT_OK is set before finish() so the caller receives it.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();

    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
        owner.activity.confirmButton.setEnabled(true);
        // Logs the stored entry after the request ends.
        Log.d("onFinish: ", SharedPrefsUtil.getString(owner.activity, owner.activity.customer.getId(), ""));
    }

    @Override
    public void onFailure(Result result) {
        super.onFailure(result);
        // Only code 4020 closes the activity on failure, and it does so without a toast. For
        // example, code 4020 finishes with RESULT_OK, while any other code leaves the screen open
        // with the button enabled again by onFinish.
        if (result.getCode() == 4020) {
            SharedPrefsUtil.putString(owner.activity, owner.activity.customer.getId(), "");
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        }
    }
}
