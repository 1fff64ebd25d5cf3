/*
 * Applies the enrollment date chosen in the picker to MianqianDetailActivity, and rejects a date
 * that falls after the saved graduation date.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.Toast;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.StringResultCallback;

import java.util.Date;

final class EnrollDateCallBack extends StringResultCallback {
	final MianqianDetailActivity activity;

	EnrollDateCallBack(MianqianDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public final void onResult(String s) {
		Date date = DateUtils.parseWith(s, DateUtils.dateFormat);
		// With graduateDate 2020-06-30, picking 2021-09-01 is rejected and 2016-09-01 is stored. A
		// null graduateDate or a null parse result skips the check.
		if (activity.graduateDate != null
				&& (date != null && date.after(activity.graduateDate))) {
			// The invalid date is not kept: enrollDate and the view keep the earlier date.
			UiUtil.showToast(activity, "毕业时间不能早于入学时间，请重新选择", Toast.LENGTH_SHORT);
		} else {
			activity.enrollDate = date;
			activity.enrollDateView.setText(DateUtils.formatDateOnly(activity.enrollDate));
		}
	}
}
