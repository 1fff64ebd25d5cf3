/*
 * Confirm-button handler for the school-change dialog of MianqianYuyueActivity. It shows a loading
 * dialog and asks the server to move the activity's item to the school picked in the area picker.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class ChangeSchoolClickListener implements OnClickListener {
	final MianqianYuyueActivity activity;
	final String schoolId;
	final String schoolName;

	ChangeSchoolClickListener(MianqianYuyueActivity activity, String schoolId, String schoolName) {
		this.activity = activity;
		this.schoolId = schoolId;
		this.schoolName = schoolName;
	}

	@Override public final void onClick(View view) {
		LoadingDialogs.showLoading(activity, "");
		HttpRequest.changeSchool(activity.item.getId(), schoolId,
				new ChangeSchoolCallBack(this));
	}
}
