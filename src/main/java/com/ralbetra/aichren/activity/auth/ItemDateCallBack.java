/*
 * Stores the picked date-time as MianqianItemActivity.selectedDate and rewrites timeView from it;
 * submit later reads that text.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.StringResultCallback;

final class ItemDateCallBack extends StringResultCallback {
	final MianqianItemActivity activity;

	ItemDateCallBack(MianqianItemActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResult(String result) {
		activity.selectedDate = DateUtils.parseDateTime(result);
		activity.timeView.setText(DateUtils.formatDateTime(activity.selectedDate));
	}
}
