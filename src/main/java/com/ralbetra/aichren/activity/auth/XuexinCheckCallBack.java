/*
 * Handles the reply to the check of whether the Customer on MianqianDetailActivity is already
 * verified on Xuexin. If it is, this shows the existing-record dialog and a toast. Otherwise it
 * opens XuexinActivity for that customer. The loading dialog is hidden when the call ends.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Intent;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class XuexinCheckCallBack extends HttpCallBack_old {
	final MianqianDetailActivity activity;

	XuexinCheckCallBack(MianqianDetailActivity activity, Parser parser) {
		super(parser);
		this.activity = activity;
	}

	@Override public final void onResponse(Result results) {
		super.onResponse(results);

		// The parser must put a Boolean under "isExist", because the value is unboxed directly.
		boolean exists = (Boolean) results.getData("isExist");
		if (exists) {
			activity.showXuexinExistDialog();
			UiUtil.showToast(activity, "学信网已认证过", Toast.LENGTH_SHORT);
		} else {
			Intent intent = new Intent(activity, XuexinActivity.class);
			intent.putExtra("customer_item", activity.customer);
			// The request code tells the detail screen that the result came from XuexinActivity.
			activity.startActivityForResult(intent, MianqianDetailActivity.REQUEST_XUEXIN);
		}
	}

	@Override public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
