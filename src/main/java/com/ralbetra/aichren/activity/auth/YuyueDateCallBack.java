/*
 * Stores the picked date-time as MianqianYuyueActivity.selectedDate and rewrites timeView from it;
 * submit sends that text as the appointment time.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.StringResultCallback;

final class YuyueDateCallBack extends StringResultCallback {
	final MianqianYuyueActivity activity;

	YuyueDateCallBack(MianqianYuyueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResult(String s) {
		activity.selectedDate = DateUtils.parseDateTime(s);
		activity.timeView.setText(DateUtils.formatDateTime(activity.selectedDate));
	}
}
