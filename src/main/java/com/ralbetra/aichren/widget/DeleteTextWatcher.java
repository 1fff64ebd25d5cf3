/*
 * Text watcher that asks its EditTextWithDelete to refresh the clear icon after every edit; the
 * callbacks before and during the change do nothing.
 */
package com.ralbetra.aichren.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class DeleteTextWatcher implements TextWatcher {
    final EditTextWithDelete view;

    DeleteTextWatcher(EditTextWithDelete view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs after the change is applied, so the icon reflects the final text.
        view.updateClearIcon();
    }
}
