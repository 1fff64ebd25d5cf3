/*
 * Watches the ID-card field of TeamAddUsercardCheckActivity. Each change updates the submit button
 * state and shows a formatted preview of the trimmed input in resultText.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.util.SimpleTextWatcher;
import com.ralbetra.aichren.util.UiUtil;

final class UsercardCheckWatcher extends SimpleTextWatcher {
    final TeamAddUsercardCheckActivity owner;

    UsercardCheckWatcher(TeamAddUsercardCheckActivity teamAddUsercardCheckActivity) {
        this.owner = teamAddUsercardCheckActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before the branch, so the button state is also updated when the field becomes
        // empty.
        UiUtil.setTertiaryButtonState(this.owner.submitButton, this.owner.usercardEdit);
        // The length test uses the untrimmed text. Input of only spaces still shows the preview,
        // formatted from an empty string.
        if (s.toString().length() > 0) {
            this.owner.resultText.setVisibility(View.VISIBLE);
            this.owner.resultText.setText(TeamAddUsercardCheckActivity.formatUsercard(s.toString().trim()));
            return;
        }
        // The preview is hidden while the field is empty.
        this.owner.resultText.setVisibility(View.GONE);
    }
}
