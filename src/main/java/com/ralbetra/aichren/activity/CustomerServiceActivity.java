/*
 * Shows customer service details passed in the "from_user_center" extra: a phone number, service
 * time, QQ, tinkle, email and two web addresses. Tapping the phone opens the dialer with it.
 * Tapping either address opens it through UiUtil, but only when it is set and passes isHttpUrl.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.CenterHelp;
import com.ralbetra.aichren.util.UiUtil;

/**
 * 联系客服：显示个人中心传来的客服信息
 */
public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {
	private CenterHelp centerHelp;
	private TextView telText;
	private TextView schoolUrlText;
	private TextView helpUrlText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		setTitle(R.string.customer_service_title);

		centerHelp = (CenterHelp) getIntent().getSerializableExtra("from_user_center");
		// Without the extra an empty CenterHelp is used, so the getters below never run on a null
		// object.
		if (centerHelp == null) {
			centerHelp = new CenterHelp();
		}

		telText = (TextView) findViewById(R.id.service_tel);
		schoolUrlText = (TextView) findViewById(R.id.service_schoolurl);
		helpUrlText = (TextView) findViewById(R.id.service_helpurl);
		// Every field goes through textOf, so a null value shows as blank.
		telText.setText(textOf(centerHelp.getCustomertel()));
		((TextView) findViewById(R.id.service_time)).setText(textOf(centerHelp.getServicetime()));
		((TextView) findViewById(R.id.service_qq)).setText(textOf(centerHelp.getQq()));
		((TextView) findViewById(R.id.service_tinkle)).setText(textOf(centerHelp.getTinkle()));
		((TextView) findViewById(R.id.service_email)).setText(textOf(centerHelp.getEmail()));
		schoolUrlText.setText(textOf(centerHelp.getSchoolurl()));
		helpUrlText.setText(textOf(centerHelp.getHelpurl()));

		telText.setOnClickListener(this);
		schoolUrlText.setOnClickListener(this);
		helpUrlText.setOnClickListener(this);
	}

	/**
	 * Turns null or empty into "", so null never reaches setText.
	 */
	private static String textOf(String s) {
		return TextUtils.isEmpty(s) ? "" : s;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.service_tel) {
			if (!TextUtils.isEmpty(centerHelp.getCustomertel())) {
				// ACTION_VIEW on a tel: URI shows the number in the dialer without placing the
				// call, so no call permission is needed.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + centerHelp.getCustomertel())));
			}
		} else if (id == R.id.service_schoolurl) {
			// A non-http address, such as one without a scheme, is ignored when tapped.
			if (!TextUtils.isEmpty(centerHelp.getSchoolurl()) && UiUtil.isHttpUrl(centerHelp.getSchoolurl())) {
				UiUtil.openUrl(this, centerHelp.getSchoolurl());
			}
		} else if (id == R.id.service_helpurl) {
			if (!TextUtils.isEmpty(centerHelp.getHelpurl()) && UiUtil.isHttpUrl(centerHelp.getHelpurl())) {
				UiUtil.openUrl(this, centerHelp.getHelpurl());
			}
		}
	}
}
