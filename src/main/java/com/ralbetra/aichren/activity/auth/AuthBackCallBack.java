/*
 * Handles the server reply to the request that returns a MianqianYuyueActivity item to its
 * previous stage. On success it shows a long toast and closes the activity, and when the call ends
 * it hides the loading dialog.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class AuthBackCallBack extends HttpCallBack_old {

	final MianqianYuyueActivity activity;

	AuthBackCallBack(MianqianYuyueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResponse(Result results) {
		super.onResponse(results);
		UiUtil.showToastRes(activity, R.string.msg_auth_success, Toast.LENGTH_LONG);
		activity.finish();
	}

	@Override public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
