/*
 * Handles the reply to a ContractManagementActivity request: the response goes only to the base
 * HttpCallBack handling, with no screen update here, and onFinish closes the shared loading
 * dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class ContractManagementCallBack extends HttpCallBack {

	ContractManagementCallBack(ContractManagementActivity activity,
			TypeReference type) {
		super(type);
		this.activity = activity;
	}

	final ContractManagementActivity activity;

	public final void onResponse(ResultContainer response) {
		super.onResponse(response);
	}

	public final void onFinish() {
		super.onFinish();
		// Dismissed after super.onFinish has run, on every completed request.
		LoadingDialogs.dismissLoading();
	}
}
