/*
 * Mirrors SelfCheckListener: any change to the spouse box sets selfCheckBox to the opposite state.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;

final class SpouseCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MianqianDetailActivity activity;

    SpouseCheckListener(MianqianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The reverse update is a no-op, because the self box already holds that state.
        activity.selfCheckBox.setChecked(!isChecked);
    }

}
