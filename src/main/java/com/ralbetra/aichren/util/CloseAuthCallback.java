/*
 * Receives the answer to the close-authorization request sent by
 * CloseReasonDialog.submitCloseAuth. A response shows the success toast, dismisses that dialog and
 * finishes its activity. onFinish hides the loading indicator shown before the request.
 */
package com.ralbetra.aichren.util;

import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

// 关闭授权请求回调
final class CloseAuthCallback extends HttpCallBack_old {
	final CloseReasonDialog dialog;
	
	CloseAuthCallback(CloseReasonDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(Result result) {
		super.onResponse(result);
		// Success closes the dialog and then the whole activity.
		UiUtil.showToastRes(dialog.activity, R.string.str_cancelsuccess, Toast.LENGTH_LONG);
		dialog.dismiss();
		dialog.activity.finish();
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
