/*
 * Shows the about screen, with a version line made from the about_version string filled with the
 * app version from DeviceUtils.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DeviceUtils;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitle(R.string.about_title);

		TextView versionText = (TextView) findViewById(R.id.about_version);
		versionText.setText(getString(R.string.about_version, DeviceUtils.getAppVersion()));
	}
}
