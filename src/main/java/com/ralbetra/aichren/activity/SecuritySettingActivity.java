/*
 * Manages the login gesture through two preference keys: "gesture" ("true" or "false") and
 * "gesture_answer". The toggle mirrors the "gesture" flag each time the screen is shown. Turning
 * it on opens gesture setup, and turning it off asks for the gesture first, clearing both keys
 * only if that check returns RESULT_OK.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.SharedPrefsUtil;

/**
 * 安全设置
 * 
 * 
 * 
 */
public class SecuritySettingActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	private TextView editPasswordTextView, gestureModifyTextView,
			gestureStateTextView;
	private ToggleButton gestureToggle;

	private String gestureStatus = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysset);

		// A missing key reads as "false", so until setup saves "true" the gesture counts as off.
		gestureStatus = SharedPrefsUtil
				.getString(SecuritySettingActivity.this, "gesture", "false");
		setTitle(R.string.security_setting);

		editPasswordTextView = (TextView) findViewById(R.id.gestureSetTextView);
		gestureToggle = (ToggleButton) findViewById(R.id.gestureToggle);
		gestureModifyTextView = (TextView) findViewById(R.id.gestureModifyTextView);
		gestureStateTextView = (TextView) findViewById(R.id.gestureStateTextView);

		String gestureAnswer = SharedPrefsUtil.getString(
				SecuritySettingActivity.this, "gesture_answer", "");
		// This first state comes from whether an answer is stored, but refreshGestureView below
		// resets it from the "gesture" flag, so the flag decides.
		if (TextUtils.isEmpty(gestureAnswer))
			gestureToggle.setChecked(false);
		else
			gestureToggle.setChecked(true);

		editPasswordTextView.setOnClickListener(new OpenEditPasswordListener(
				SecuritySettingActivity.this));

		gestureModifyTextView.setOnClickListener(new OpenGestureSettingListener(
				SecuritySettingActivity.this));

		gestureToggle.setOnCheckedChangeListener(this);
		refreshGestureView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gestureStatus = SharedPrefsUtil
				.getString(SecuritySettingActivity.this, "gesture", "false");
		refreshGestureView();
	}

	private void refreshGestureView() {
		if (gestureModifyTextView != null && gestureToggle != null) {
			// setChecked calls the change listener, so the listener is removed while the toggle is
			// set in code. Without this, refreshing would open gesture setup or the gesture check.
			gestureToggle.setOnCheckedChangeListener(null);
			if (gestureStatus.equals("true")) {
				// Changing the gesture is only allowed while it is on.
				gestureModifyTextView.setClickable(true);
				gestureToggle.setChecked(true);
				// 已启用
				gestureStateTextView.setVisibility(View.VISIBLE);
			} else {
				gestureModifyTextView.setClickable(false);
				gestureToggle.setChecked(false);
				// 未启用
				gestureStateTextView.setVisibility(View.GONE);
			}
			gestureToggle.setOnCheckedChangeListener(this);
		}
	}

	/**
	 * 滑动按钮事件
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			gestureStateTextView.setVisibility(View.VISIBLE);
			Intent intent = new Intent(SecuritySettingActivity.this,
					GestureSettingActivity.class);
			gestureStatus = SharedPrefsUtil.getString(
					SecuritySettingActivity.this, "gesture", "false");
			// EDIT is true when a gesture is already on, so setup can tell a change apart from a
			// first setup.
			intent.putExtra("EDIT", gestureStatus.equals("true"));
			startActivity(intent);
		} else {
			Intent intent = new Intent(SecuritySettingActivity.this,
					GestureActivity.class);
			intent.putExtra("canback", true);
			// Turning off needs the gesture to be passed first, under request 1. If that check is
			// cancelled, onResume reads "true" again and switches the toggle back on.
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * 其他界面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// The result is handled before onResume, so clearing the keys here makes the following
			// refresh read "false" and leave the toggle off.
			if (resultCode == RESULT_OK) {
				gestureStateTextView.setVisibility(View.GONE);
				gestureModifyTextView.setClickable(false);
				SharedPrefsUtil.putString(SecuritySettingActivity.this,
						"gesture", "false");
				SharedPrefsUtil.putString(SecuritySettingActivity.this,
						"gesture_answer", "");
			}
		}
	}
}
