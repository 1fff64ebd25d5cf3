/*
 * Shows one salary float record. onCreate reads float_id from the intent, shows a loading dialog
 * and requests the detail with a callback built around this activity. The three text views are
 * package-visible for classes in this package.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.LoadingDialogs;

public class SalaryFloatDetailActivity extends BaseActivity {

	private String floatId;
	TextView changeAmountView, statusView, changeTimeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salary_float_detail);
		
		final Intent intent = getIntent();
		this.floatId = intent.getStringExtra("float_id");
		setTitle(R.string.title_salary_float_detail);

		changeTimeView = (TextView) findViewById(R.id.float_detail_amount);
		changeAmountView = (TextView) findViewById(R.id.float_detail_time);
		statusView = (TextView) findViewById(R.id.float_detail_status);
		
		// The dialog is shown with empty text before the request is sent.
		LoadingDialogs.showLoading(this, "");
		HttpRequest.getSalaryFloatDetail(floatId, new SalaryFloatDetailCallback(this, new SalaryFloatTypeReference(this)));
	}
	
}
