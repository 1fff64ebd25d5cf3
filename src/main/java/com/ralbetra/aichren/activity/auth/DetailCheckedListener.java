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
		// Keeps the two checkboxes mutually exclusive: checking this one unchecks the other.
		activity.otherCheckBox.setChecked(!isChecked);
		if (isChecked) {
			// When checked, the first two fields are cleared and locked; otherwise the last three
			// are. Entered data never survives a toggle.
			UiUtil.setText(activity.firstField, "");
			UiUtil.setText(activity.secondField, "");
			activity.firstField.setEnabled(false);
			activity.secondField.setEnabled(false);
			activity.thirdField.setEnabled(true);
			activity.fourthField.setEnabled(true);
			activity.fifthField.setEnabled(true);
		} else {
			activity.firstField.setEnabled(true);
			activity.secondField.setEnabled(true);

			UiUtil.setText(activity.thirdField, "");
			UiUtil.setText(activity.fourthField, "");
			UiUtil.setText(activity.fifthField, "");
			activity.thirdField.setEnabled(false);
			activity.fourthField.setEnabled(false);
			activity.fifthField.setEnabled(false);
		}
	}
}
