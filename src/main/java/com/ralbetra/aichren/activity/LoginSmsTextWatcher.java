/*
 * Re-evaluates the login button on every change to the verification-code input, by passing the
 * button and the code field to setSecondaryButtonState.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.util.SimpleTextWatcher;
import com.ralbetra.aichren.util.UiUtil;

/**
 * 验证码输入的watcher
 *
 */
final class LoginSmsTextWatcher extends SimpleTextWatcher {
    final LoginSmsActivity activity;

    LoginSmsTextWatcher(LoginSmsActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        UiUtil.setSecondaryButtonState(activity.loginButton, activity.codeInput);
    }
}
