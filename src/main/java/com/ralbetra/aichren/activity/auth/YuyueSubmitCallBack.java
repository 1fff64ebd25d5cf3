/*
 * Handles the reply to an appointment submitted from MianqianYuyueActivity. On success it shows a
 * toast and closes the screen, and each call ends by hiding the loading dialog.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ButtonItem;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class YuyueSubmitCallBack extends HttpCallBack_old {

	final MianqianYuyueActivity activity;

	YuyueSubmitCallBack(MianqianYuyueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResponse(Result results) {
		super.onResponse(results);
		UiUtil.showToastRes(activity, R.string.info_success_yuyue, Toast.LENGTH_LONG);
		activity.finish();
	}

	@Override public final void onFailure(Result results) {
		super.onFailure(results);
		// Code 10001 opens a prompt whose cancel button reopens the school picker and whose
		// confirm button sends the item back through requestAuthBack. Other failure codes get only
		// the base class's handling.
		if (results.getCode() == 10001) {
			ConfirmDialog.showConfirm(activity,
					"温馨提示",
					activity.getString(R.string.info_reauth),
					new ButtonItem(R.string.cancel,
							new ShowDialogClickListener(this)),
					new ButtonItem(R.string.confirm,
							new RetryAuthClickListener(this)));
		}
	}

	@Override public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}

}
