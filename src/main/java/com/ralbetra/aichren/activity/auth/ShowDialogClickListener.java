/*
 * Cancel button of the 10001 failure prompt in YuyueSubmitCallBack. It reopens the area picker on
 * the same activity, so that a different school can be chosen.
 */
package com.ralbetra.aichren.activity.auth;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralbetra.aichren.widget.AreaPickerDialog;

final class ShowDialogClickListener implements OnClickListener {
	final YuyueSubmitCallBack callback;

	ShowDialogClickListener(YuyueSubmitCallBack callback) {
		this.callback = callback;
	}

	@Override public final void onClick(View view) {
		new AreaPickerDialog(callback.activity, callback.activity).show();
	}
}
