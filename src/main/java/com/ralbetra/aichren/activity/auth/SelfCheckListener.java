/*
 * Keeps selfCheckBox and spouseCheckBox exclusive. Checking or unchecking the self box sets the
 * spouse box to the opposite state.
 */
package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;

final class SelfCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MianqianDetailActivity activity;

    SelfCheckListener(MianqianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The spouse box's own listener then sets this box to its current state. setChecked fires
        // no callback when the state is unchanged, so the loop stops there.
        activity.spouseCheckBox.setChecked(!isChecked);
    }

}
