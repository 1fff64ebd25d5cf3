/*
 * Toggles a password field between masked and plain text. The button's selected state means the
 * text is currently shown. Nothing happens if either view is null.
 */
package com.ralbetra.aichren.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public final class PasswordToggleListener implements View.OnClickListener {
    private EditText editText;
    private ImageButton toggleButton;

    public PasswordToggleListener(ImageButton button, EditText editText) {
        this.editText = editText;
        this.toggleButton = button;
    }

    @Override
    public final void onClick(View view) {
        if (!(this.toggleButton == null || this.editText == null)) {
            // Selected means the text is shown, so this click masks it again and clears the
            // selection.
            if (this.toggleButton.isSelected()) {
                this.toggleButton.setSelected(false);
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // The cursor is put back at the end of the text after the transformation changes,
                // in both branches.
                this.editText.setSelection(this.editText.getText().length());
            } else {
                this.toggleButton.setSelected(true);
                this.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                this.editText.setSelection(this.editText.getText().length());
            }
        }
    }
}
