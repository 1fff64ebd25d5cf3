/*
 * Handles the server reply to a home address change. On a response it shows a success toast and
 * opens HomeActivity with task "usercenter". When the request finishes it closes the shared
 * loading dialog, using the owning listener's activity throughout.
 */
package com.ralbetra.aichren.activity.detail;

import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class HomeAddressCallback extends HttpCallBack {
	final XyjlAddressListener owner;

	HomeAddressCallback(XyjlAddressListener owner, TypeReference reference) {
		super(reference);
		this.owner = owner;
	}

	@Override
	public final void onResponse(ResultContainer container) {
		// The base handling runs before the success UI is shown.
		super.onResponse(container);

		// A duration of 1 equals Toast.LENGTH_LONG.
		UiUtil.showToast(owner.activity, "修改家庭地址成功", 1);
		Intent intent = new Intent(owner.activity, HomeActivity.class);
		intent.putExtra("task", "usercenter");
		owner.activity.startActivity(intent);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
