/*
 * Gives empty afterTextChanged and beforeTextChanged, so subclasses implement only onTextChanged.
 */
package com.ralbetra.aichren.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
