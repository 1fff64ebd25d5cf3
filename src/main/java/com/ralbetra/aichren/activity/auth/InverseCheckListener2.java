package com.ralbetra.aichren.activity.auth;

import android.widget.CompoundButton;

/**
 * Keeps the self box the opposite of this box.
 */
final class InverseCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final MianqianDetailActivity activity;

    InverseCheckListener2(MianqianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This box and the self box stay mutually exclusive.
        activity.selfCheckBox.setChecked(!isChecked);
    }

}
