/*
 * Shows one customer item under authentication and lets the user reschedule it, cancel it, open
 * its authentication details or call the customer. The item arrives as the serializable
 * "mianqian_item" extra. The date picker callback updates selectedDate and timeView together.
 * Submit sends the shown time through HttpRequest.authYuyue. The auth button fetches a Customer,
 * and AuthInfoCallBack then opens MianqianDetailActivity with request code 3.
 */
package com.ralbetra.aichren.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.picker.WheelDatePicker;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.Date;

/**
 * 认证中的条目操作
 */
public class MianqianItemActivity extends BaseActivity implements OnClickListener {

	/**
	 * Package-private so that the callbacks in this package can read the item's id.
	 */
	MianqianItem item;
	private TextView usernameView;
	private TextView phoneView;
	private TextView schoolssView;
	private TextView schoolNameView;
	private TextView timePickView;
	private Button cancelButton;
	private Button submitButton;
	private Button authButton;
	private ImageButton callButton;
	private ImageView sexImage;
	/**
	 * Appointment time as it came with the item, kept so that a submit with an unchanged time can
	 * be detected.
	 */
	private String yuyueTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mianqian_item_detail);
		setTitle(R.string.title_activity_mianqian_list);
		item = (MianqianItem) getIntent().getExtras().getSerializable("mianqian_item");
		usernameView = (TextView) findViewById(R.id.customer_name);
		phoneView = (TextView) findViewById(R.id.customer_phone);
		schoolssView = (TextView) findViewById(R.id.customer_school_ss);
		schoolNameView = (TextView) findViewById(R.id.customer_school_name);
		timeView = (TextView) findViewById(R.id.auth_time);
		timePickView = (TextView) findViewById(R.id.time_button);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		authButton = (Button) findViewById(R.id.auth_btn);
		callButton = (ImageButton) findViewById(R.id.call_phone_btn);
		sexImage = (ImageView) findViewById(R.id.customer_sex_img);

		// Any non-empty value other than "woman" shows the male image. An empty value leaves the
		// layout's default image.
		if (!TextUtils.isEmpty(item.getSex())) {
			if (item.getSex().equals("woman")) {
				sexImage.setImageResource(R.drawable.authinvite_nvxingtupian);
			} else {
				sexImage.setImageResource(R.drawable.authinvite_nanxingtupian);
			}
		}
		usernameView.setText(item.getUsername());
		phoneView.setText(item.getPhonenumber());
		schoolssView.setText(item.getSchoolss());
		schoolNameView.setText(item.getSchoolname());

		yuyueTime = item.getYymqtime();
		// timeView shows the stored time after a parse and a reformat. The unchanged-time check at
		// submit compares this text with the raw yuyueTime.
		selectedDate = DateUtils.parseDateTime(yuyueTime);
		timeView.setText(DateUtils.formatDateTime(selectedDate));

		timePickView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		authButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
	}

	/**
	 * Shared with ItemDateCallBack, which replaces the date and the text in timeView together.
	 */
	Date selectedDate = null;
	TextView timeView;

	@Override public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.time_button) {
			ConfirmDialog.createDatePicker(this, selectedDate, getString(R.string.pick_date),
					WheelDatePicker.TYPE_DATE_TIME, 1, true,
					new ItemDateCallBack(this))
					.display();
		} else if (viewId == R.id.submit_btn) {
			String time = timeView.getText().toString();
			time = time.trim();
			if (TextUtils.isEmpty(time)) {
				UiUtil.showToastRes(this, R.string.hint_auth_time, Toast.LENGTH_SHORT);
				return;
			} else {
				// Rejects a time that has already passed. For example, a time picked an hour ago
				// fails, and one five minutes ahead passes.
				if (selectedDate.getTime() < System.currentTimeMillis()) {
					UiUtil.showToast(this, "选择的时间不能小于等于当前时间，请重新进行选择", Toast.LENGTH_SHORT);
					return;
				}
				// Compares the text shown in timeView with the raw yuyueTime, which blocks a
				// resubmit of the same appointment.
				if (TextUtils.equals(yuyueTime, time)) {
					UiUtil.showToast(this, "请修改预约时间后再提交", Toast.LENGTH_SHORT);
					return;
				}

				LoadingDialogs.showLoading(this, "");
				HttpRequest.authYuyue(item.getId(), item.getSchoolid(), time,
						new YuyueCallBack(this));
			}
		} else if (viewId == R.id.cancel_btn) {
			// The loader is created only for its callback; its onReasonsLoaded opens the cancel
			// dialog for this item.
			new ItemCloseReasonCallBack(this, this);
		} else if (viewId == R.id.auth_btn) {
			LoadingDialogs.showLoading(this, "");
			HttpRequest.getAuthInfo(item.getId(),
					new AuthInfoCallBack(this,
							new FieldsParser(Customer.class)));
		}
		if (viewId == R.id.call_phone_btn) {
			String url = "tel:" + item.getPhonenumber();
			// ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not
			// place the call.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 is the one AuthInfoCallBack uses when it starts MianqianDetailActivity.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}
}
