/*
 * Reacts to the contact toggle in MianqianDetailActivity. It sets noContactCheckBox to the
 * opposite state and switches which contact controls can be used. When checked, the three contact
 * photos are given an empty URL and disabled, and the two contact buttons are enabled. When
 * unchecked, the enabled states are reversed.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;

import com.ralbetra.aichren.util.UiUtil;

final class ToggleEnableListener implements CompoundButton.OnCheckedChangeListener {

    final MianqianDetailActivity activity;

    ToggleEnableListener(MianqianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This keeps the toggle and noContactCheckBox in opposite states.
        activity.noContactCheckBox.setChecked(!isChecked);
        if (isChecked) {
            // Photos are reset only when the toggle is turned on. Turning it off re-enables them
            // without reloading anything.
            UiUtil.loadImage(activity.contactPhoto1, "");
            UiUtil.loadImage(activity.contactPhoto2, "");
            UiUtil.loadImage(activity.contactPhoto3, "");

            activity.contactPhoto1.setEnabled(false);
            activity.contactPhoto2.setEnabled(false);
            activity.contactPhoto3.setEnabled(false);
            activity.contactButton1.setEnabled(true);
            activity.contactButton2.setEnabled(true);
        } else {
            activity.contactPhoto1.setEnabled(true);
            activity.contactPhoto2.setEnabled(true);
            activity.contactPhoto3.setEnabled(true);
            activity.contactButton1.setEnabled(false);
            activity.contactButton2.setEnabled(false);
        }
    }

}
