/*
 * Shows contract statistics as text. onCreate finds the text view and asks for the figures at
 * once, with no loading dialog; ContractStatisticsCallBack, which holds this activity, gets the
 * reply for statisticsText.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;

/**
 * 合同统计详情
 */
public class ContractStatisticsMoreActivity extends BaseActivity {
	TextView statisticsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_statistics_more);
		setTitle(R.string.contract_statistics_title);
		statisticsText = (TextView) findViewById(R.id.contract_statistics_text);

		HttpRequest.getContractStatistics(new ContractStatisticsCallBack(this,
				new ContractStatisticsStringTypeReference(this)));
	}
}
