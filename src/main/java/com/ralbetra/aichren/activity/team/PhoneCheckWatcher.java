/*
 * Keeps the submit button on TeamAddPhoneCheckActivity in step with the code field. On every text
 * change, it has UiUtil.setTertiaryButtonState update the button from the field's contents.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.util.SimpleTextWatcher;
import com.ralbetra.aichren.util.UiUtil;

final class PhoneCheckWatcher extends SimpleTextWatcher {
    final TeamAddPhoneCheckActivity owner;

    PhoneCheckWatcher(TeamAddPhoneCheckActivity teamAddPhoneCheckActivity) {
        this.owner = teamAddPhoneCheckActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        UiUtil.setTertiaryButtonState(this.owner.submitButton, this.owner.codeEdit);
    }
}
