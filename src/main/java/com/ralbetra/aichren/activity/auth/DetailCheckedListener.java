/*
 * Keeps two contact groups on MianqianDetailActivity apart. Checking this box enables the
 * other-family name, relation and phone fields, and unchecking it enables the classmate name and
 * phone fields instead.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.ralbetra.aichren.util.UiUtil;

final class DetailCheckedListener implements OnCheckedChangeListener {
	final MianqianDetailActivity activity;

	DetailCheckedListener(MianqianDetailActivity activity) {
		this.activity = activity;
	}

	@Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets otherCheckBox to the opposite state, so the two boxes never show the same choice
		// after this change.
		activity.otherCheckBox.setChecked(!isChecked);
		if (isChecked) {
			// When checked, the classmate fields are cleared and locked; otherwise the other-family
			// fields are. Entered data never survives a toggle.
			UiUtil.setText(activity.classmateText, "");
			UiUtil.setText(activity.classmateTelText, "");
			activity.classmateText.setEnabled(false);
			activity.classmateTelText.setEnabled(false);
			activity.otherFamilyNameText.setEnabled(true);
			activity.secondRelationText.setEnabled(true);
			activity.otherFamilyTelText.setEnabled(true);
		} else {
			activity.classmateText.setEnabled(true);
			activity.classmateTelText.setEnabled(true);

			// The fields are cleared before they are disabled, so the locked fields hold no family
			// data that was typed earlier.
			UiUtil.setText(activity.otherFamilyNameText, "");
			UiUtil.setText(activity.secondRelationText, "");
			UiUtil.setText(activity.otherFamilyTelText, "");
			activity.otherFamilyNameText.setEnabled(false);
			activity.secondRelationText.setEnabled(false);
			activity.otherFamilyTelText.setEnabled(false);
		}
	}
}
