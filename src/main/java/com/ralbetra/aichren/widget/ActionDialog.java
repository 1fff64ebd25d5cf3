/*
 * Wraps an Android Dialog inflated from widget_action_dialog and keeps references to its title,
 * message, content frame and two buttons, so the chained setters can fill them before show()
 * displays it. builder() must run before any setter or show(), because all of them use fields that
 * only builder() assigns. The button setters bind each button to the dialog held at that moment,
 * through ButtonClickListener.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;

/**
 * Dialog built in a chain: builder() first, then the setters, then show(). Either button closes
 * the dialog before its listener runs; an empty button text keeps the default text.
 */
public final class ActionDialog {
    /**
     * Kept so builder() can create the dialog later, after construction.
     */
    private final Activity activity;
    /**
     * Null until builder(); the setters and show() fail before that.
     */
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private FrameLayout contentView;
    private Button negativeButton;
    private Button positiveButton;

    public ActionDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a fresh dialog and replaces every view reference, so work done by earlier
     * setters stays on the old dialog and is not shown.
     */
    public ActionDialog builder() {
        dialog = new Dialog(activity, R.style.KingdStyle_Dialog);
        dialog.setContentView(R.layout.widget_action_dialog);
        titleView = (TextView) dialog.findViewById(R.id.widget_dialog_title);
        messageView = (TextView) dialog.findViewById(R.id.widget_dialog_message);
        contentView = (FrameLayout) dialog.findViewById(R.id.widget_dialog_content);
        negativeButton = (Button) dialog.findViewById(R.id.widget_dialog_negative);
        positiveButton = (Button) dialog.findViewById(R.id.widget_dialog_positive);
        return this;
    }

    public ActionDialog setView(View view) {
        // Clearing first means a second setView replaces the custom content instead of stacking
        // under it.
        contentView.removeAllViews();
        contentView.addView(view);
        return this;
    }

    public ActionDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the row, so no blank gap is left above the message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    public ActionDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        // The button is made visible even when the text is empty, so any call to a button setter
        // shows that button.
        button.setVisibility(View.VISIBLE);
        // The listener captures the current dialog, so a later builder() call leaves this button
        // closing the old dialog.
        button.setOnClickListener(new ButtonClickListener(dialog, listener));
    }

    public void show() {
        dialog.show();
    }

    // same as show(); the name used by ConfirmDialog's date-picker callers
    public void display() {
        show();
    }
}
