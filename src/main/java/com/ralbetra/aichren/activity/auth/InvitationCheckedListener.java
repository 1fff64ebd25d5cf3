/*
 * Records each change of the invitation check box on InvitationAuthActivity as the string
 * inviteType: "yes" when it is checked and "no" when it is unchecked.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class InvitationCheckedListener implements OnCheckedChangeListener {
	final InvitationAuthActivity activity;

	InvitationCheckedListener(InvitationAuthActivity activity) {
		this.activity = activity;
	}

	@Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.inviteType = "yes";
		} else {
			activity.inviteType = "no";
		}
	}
}
