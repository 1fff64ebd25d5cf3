/*
 * Reports the result of rescheduling from MianqianItemActivity: a long success toast on response,
 * the base class's handling on failure, and the loading dialog hidden when the call ends. Unlike
 * YuyueSubmitCallBack, it leaves the screen open.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class YuyueCallBack extends HttpCallBack_old {

	final MianqianItemActivity activity;

	YuyueCallBack(MianqianItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResponse(Result results) {
		super.onResponse(results);
		UiUtil.showToastRes(activity, R.string.msg_auth_yuyue_success_short,
				Toast.LENGTH_LONG);
	}

	@Override public final void onFailure(Result results) {
		super.onFailure(results);
	}

	@Override public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}

}
