/*
 * Cancel button of the school-change confirm dialog. Instead of only closing the dialog, it
 * reopens the area picker so that another school can be chosen.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralbetra.aichren.widget.AreaPickerDialog;

final class SchoolDialogClickListener implements OnClickListener {
	final MianqianYuyueActivity activity;

	SchoolDialogClickListener(MianqianYuyueActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(View view) {
		new AreaPickerDialog(activity, activity).show();
	}
}
