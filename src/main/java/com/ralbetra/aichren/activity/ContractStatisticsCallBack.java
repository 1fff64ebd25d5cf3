package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

/**
 * Shows the statistics text on the activity; the other overrides only pass on to HttpCallBack, and
 * no loading dialog is dismissed here.
 */
final class ContractStatisticsCallBack extends HttpCallBack {

	ContractStatisticsCallBack(ContractStatisticsMoreActivity activity,
			TypeReference type) {
		super(type);
		this.activity = activity;
	}

	final ContractStatisticsMoreActivity activity;

	public final void onResponse(ResultContainer response) {
		super.onResponse(response);
		activity.statisticsText.setText((String) response.getData());
	}

	public final void onFinish() {
		super.onFinish();
	}

	public final void onFailure(ResultContainer response) {
		super.onFailure(response);
	}
}
