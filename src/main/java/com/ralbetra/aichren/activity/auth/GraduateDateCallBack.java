package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.StringResultCallback;

final class GraduateDateCallBack extends StringResultCallback {
	final MianqianDetailActivity activity;

	GraduateDateCallBack(MianqianDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResult(String s) {
		activity.graduateDate = DateUtils.parseWith(s, DateUtils.dateFormat);
		// Throws if enrollDate is still null when a graduation date is picked first.
		if (activity.graduateDate != null && activity.graduateDate.before(activity.enrollDate)) {
			UiUtil.showToast(activity, "毕业时间不能早于入学时间，请重新选择", Toast.LENGTH_SHORT);
		} else {
			// An invalid date is still kept in graduateDate; only the view is left unchanged.
			activity.graduateDateView.setText(DateUtils.formatDateOnly(activity.graduateDate));
		}
	}
}
