/*
 * Forwards every click to the static EditPasswordActivity.handleClick, passing the activity it was
 * built with.
 */
package com.ralbetra.aichren.activity;

import android.view.View;

final class EditPasswordClickListener implements View.OnClickListener {

	EditPasswordClickListener(EditPasswordActivity activity) {
		this.activity = activity;
	}

	final EditPasswordActivity activity;

	public final void onClick(View view) {
		EditPasswordActivity.handleClick(activity);
	}
}
