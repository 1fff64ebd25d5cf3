package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.StringResultCallback;

import java.util.Date;

final class GraduateDateCallBack extends StringResultCallback {
	final MianqianDetailActivity activity;

	GraduateDateCallBack(MianqianDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResult(String s) {
		Date date = DateUtils.parseWith(s, DateUtils.dateFormat);
		// With no enrollment date chosen yet, any graduation date is taken.
		if (date != null && activity.enrollDate != null && date.before(activity.enrollDate)) {
			// An invalid date is not kept: graduateDate and the view keep the earlier date.
			UiUtil.showToast(activity, "毕业时间不能早于入学时间，请重新选择", Toast.LENGTH_SHORT);
		} else {
			activity.graduateDate = date;
			activity.graduateDateView.setText(DateUtils.formatDateOnly(activity.graduateDate));
		}
	}
}
