/*
 * Shows whether a financial account is bound. onCreate hides the detail rows, shows a loading
 * dialog and asks the server for the status. BindAxdStatusCallBack gets the reply, along with a
 * type reference bound to this activity, and the views below are left for it to fill.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 金融帐号绑定状态
 */
public class BindAxdStatusActivity extends BaseActivity {
	/**
	 * Package-visible, so the callback classes in this package can reach them.
	 */
	TextView statusText;
	View detailLayout;
	TextView nameText;
	TextView phoneText;
	TextView cardText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_axd_status);
		setTitle(R.string.bind_axd_title);

		statusText = (TextView) findViewById(R.id.bind_axd_status);
		detailLayout = findViewById(R.id.bind_axd_detail);
		nameText = (TextView) findViewById(R.id.bind_axd_name);
		phoneText = (TextView) findViewById(R.id.bind_axd_phone);
		cardText = (TextView) findViewById(R.id.bind_axd_card);
		// The rows stay hidden until the reply says the account is bound.
		detailLayout.setVisibility(View.GONE);

		LoadingDialogs.showLoading(this, "");
		HttpRequest.getBindAxdStatus(new BindAxdStatusCallBack(this, new BindAxdTypeReference(this)));
	}
}
