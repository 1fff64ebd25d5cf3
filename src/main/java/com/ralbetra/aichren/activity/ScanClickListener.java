/*
 * Swaps the scan image to the water drawable and starts CaptureActivity for a result, which
 * Android returns to the activity's onActivityResult with request code 0.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.R;
import com.zxing.CaptureActivity;

final class ScanClickListener implements android.view.View.OnClickListener {

	ScanClickListener(ContractManagementActivity activity) {
		this.activity = activity;
	}

	final ContractManagementActivity activity;

	public final void onClick(View view) {
		activity.scanImage.setImageResource(R.drawable.water);
		Intent intent = new Intent();
		intent.setClass(activity, CaptureActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
