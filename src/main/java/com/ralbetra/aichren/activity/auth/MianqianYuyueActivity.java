/*
 * Shows one customer item waiting for an authentication appointment, and lets the user pick a
 * time, change the school, cancel or call the customer. AreaPickerDialog calls onAreaSelected,
 * which shows a confirm dialog: its confirm button posts HttpRequest.changeSchool, and its cancel
 * button reopens the picker. Submit sends timeView's text and schoolId through
 * HttpRequest.authYuyue. YuyueSubmitCallBack closes the screen on success, and on failure code
 * 10001 it offers to send the item back through requestAuthBack.
 */
package com.ralbetra.aichren.activity.auth;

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
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.picker.WheelDatePicker;
import com.ralbetra.aichren.widget.AreaPickerDialog;
import com.ralbetra.aichren.widget.AreaSelectListener;
import com.ralbetra.aichren.widget.ButtonItem;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.Date;

/**
 * 认证预约的条目操作
 */
public class MianqianYuyueActivity extends BaseActivity implements OnClickListener, AreaSelectListener {

	/**
	 * Package-private so that the callbacks in this package can read its id.
	 */
	MianqianItem item;
	private TextView usernameView;
	private TextView phoneView;
	private TextView schoolssView;
	/**
	 * Package-private and clickable: tapping the school name opens the area picker.
	 */
	TextView schoolNameView;
	private TextView timePickView;
	private Button cancelButton;
	private Button submitButton;
	private ImageButton callButton;
	private ImageView sexImage;

	// Returns the item to the previous stage
	void requestAuthBack() {
		LoadingDialogs.showLoading(this, "");
		HttpRequest.authBack(item.getId(), new AuthBackCallBack(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mianqian_yuyue);
		setTitle(R.string.title_mianqian_item_yuyue);
		item = (MianqianItem) getIntent().getExtras().getSerializable("mianqian_item");
		usernameView = (TextView) findViewById(R.id.customer_name);
		phoneView = (TextView) findViewById(R.id.customer_phone);
		schoolssView = (TextView) findViewById(R.id.customer_school_ss);
		schoolNameView = (TextView) findViewById(R.id.customer_school_name);
		timeView = (TextView) findViewById(R.id.auth_time);
		timePickView = (TextView) findViewById(R.id.time_button);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		callButton = (ImageButton) findViewById(R.id.call_phone_btn);
		sexImage = (ImageView) findViewById(R.id.customer_sex_img);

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

		// Starts as the item's own school; submit sends this value.
		schoolId = item.getSchoolid();

		timePickView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		schoolNameView.setOnClickListener(this);
		// On first creation selectedDate is still null, so the picker first opens on the current
		// time.
		if (selectedDate == null) {
			selectedDate = new Date();
		}
	}

	Date selectedDate = null;
	TextView timeView;
	/**
	 * The onAreaSelected parameter of the same name shadows this field, so choosing a school there
	 * leaves this field unchanged.
	 */
	String schoolId = "";

	@Override public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.time_button) {
			ConfirmDialog.createDatePicker(this, selectedDate, getString(R.string.pick_date),
					WheelDatePicker.TYPE_DATE_TIME, 1, true,
					new YuyueDateCallBack(this))
					.display();
		} else if (viewId == R.id.customer_school_name) {
			new AreaPickerDialog(this, this).show();
		} else if (viewId == R.id.submit_btn) {
			// onCreate does not fill timeView, so this text comes from the layout until
			// YuyueDateCallBack writes a picked time.
			String time = timeView.getText().toString();
			time = time.trim();
			if (TextUtils.isEmpty(time)) {
				UiUtil.showToastRes(this, R.string.hint_auth_time, Toast.LENGTH_SHORT);
				return;
			} else {
				// A past time is rejected. Unlike MianqianItemActivity, this screen does not check
				// whether the time is unchanged.
				if (selectedDate.getTime() < System.currentTimeMillis()) {
					UiUtil.showToast(this, "选择的时间不能小于等于当前时间，请重新进行选择", Toast.LENGTH_SHORT);
					return;
				}
				LoadingDialogs.showLoading(this, "");
				HttpRequest.authYuyue(item.getId(), schoolId, time,
						new YuyueSubmitCallBack(this));
			}
		} else if (viewId == R.id.cancel_btn) {
			// Created only for its callback; onReasonsLoaded opens the cancel-reason dialog for
			// this item.
			new YuyueCloseReasonCallBack(this, this);
		}

		if (viewId == R.id.call_phone_btn) {
			String url = "tel:" + item.getPhonenumber();
			// ACTION_VIEW on a tel: URI opens the dialer; it does not place the call.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override
	public final void onAreaSelected(String schoolId, String schoolName) {
		// Cancel reopens the area picker through SchoolDialogClickListener. Confirm posts the
		// change through ChangeSchoolClickListener with the picked id and name.
		ConfirmDialog.showConfirm(this, getString(R.string.title_activity_authinvite_add_school),
				"是否修改所在学校信息为:  " + schoolName,
				new ButtonItem(R.string.cancel_short,
						new SchoolDialogClickListener(this)),
				new ButtonItem(R.string.confirm_short,
						new ChangeSchoolClickListener(this, schoolId, schoolName)));
	}
}
