package com.ralbetra.aichren.activity.auth;

import android.view.View;

/**
 * "Verify again" in the already-verified dialog: opens the student-records login anyway.
 */
final class XuexinAgainListener implements View.OnClickListener {
	final MianqianDetailActivity activity;

	XuexinAgainListener(MianqianDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts XuexinActivity for REQUEST_XUEXIN. A RESULT_OK reply fills the school fields.
	 */
	@Override public final void onClick(View view) {
		activity.openXuexin();
	}
}
