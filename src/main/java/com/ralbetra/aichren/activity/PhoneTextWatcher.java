/*
 * Mirrors the typed phone number into the recovery screen. Non-empty text shows the phone row with
 * the formatted number and gives the number to the SMS button; empty text hides the row.
 */
package com.ralbetra.aichren.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入手机号的watcher
 *
 */
final class PhoneTextWatcher implements TextWatcher {
    final LoginFoundPasswordtActivity activity;

    PhoneTextWatcher(LoginFoundPasswordtActivity activity){
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Length is tested before trimming, so input of only spaces, such as "  ", still shows the
        // row, with an empty number.
        if(s.toString().length() > 0) {
            activity.phoneRow.setVisibility(View.VISIBLE);
            // The phone text and the SMS button both get the trimmed number.
            activity.phoneText.setText(LoginFoundPasswordtActivity.formatPhone(s.toString().trim()));
            activity.sendSmsButton.setPhone(s.toString().trim());
        } else {
            activity.phoneRow.setVisibility(View.GONE);
        }
    }
}
