/*
 * On every change in the card number input, re-evaluates the activity's submitButton through
 * UiUtil.setSubmitButtonState, passing it the cardNoInput field.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.util.SimpleTextWatcher;
import com.ralbetra.aichren.util.UiUtil;

final class BankCardTextWatcher extends SimpleTextWatcher {

    final UserBankActivity activity;

    BankCardTextWatcher (UserBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        UiUtil.setSubmitButtonState(activity.submitButton, activity.cardNoInput);
    }
}
