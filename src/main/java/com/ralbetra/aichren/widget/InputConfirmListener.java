/*
 * Confirm action for a dialog with a text field. Empty input shows the dialog_input_error toast
 * and leaves the dialog open; non-empty input closes the dialog first and then hands the text to
 * the callback.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DialogUtils;
import com.ralbetra.aichren.util.UiUtil;

final class InputConfirmListener implements View.OnClickListener {
    final EditText input;
    final Context context;
    final Dialog dialog;
    final StringResultListener callback;

    InputConfirmListener(EditText input, Context context, Dialog dialog, StringResultListener callback) {
        this.input = input;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        String inputText = input.getText().toString();
        // TextUtils.isEmpty treats null and zero length alike, and text made only of spaces still
        // counts as input.
        if (TextUtils.isEmpty(inputText)) {
            UiUtil.showToastRes(context, R.string.dialog_input_error, 0);
        } else {
            DialogUtils.dismissQuietly(dialog);
            callback.onResult(inputText);
        }
    }
}
