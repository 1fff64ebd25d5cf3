/*
 * Opens the person picker popup at activity.anchorView listing personNames, and stores the popup
 * on the activity so PersonPickerListener can dismiss it after a choice.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

import com.ralbetra.aichren.util.PopupListUtil;

final class PersonPickerClickListener implements android.view.View.OnClickListener {

	PersonPickerClickListener(ChangeMianqianPersonActivity activity) {
		this.activity = activity;
	}

	final ChangeMianqianPersonActivity activity;

	public final void onClick(View view) {
		activity.popup = PopupListUtil.show(activity, activity.personNames,
				new PersonPickerListener(this), activity.anchorView);
	}
}
