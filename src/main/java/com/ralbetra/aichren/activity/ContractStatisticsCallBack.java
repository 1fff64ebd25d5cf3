package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

/**
 * Every override only passes on to HttpCallBack, and no loading dialog is dismissed here.
 */
final class ContractStatisticsCallBack extends HttpCallBack {

	ContractStatisticsCallBack(ContractStatisticsMoreActivity activity,
			TypeReference type) {
		super(type);
		this.activity = activity;
	}

	final ContractStatisticsMoreActivity activity;

	public final void onResponse(ResultContainer resultcontainer) {
		super.onResponse(resultcontainer);
	}

	public final void onFinish() {
		super.onFinish();
	}

	public final void onFailure(ResultContainer resultcontainer) {
		super.onFailure(resultcontainer);
	}
}
