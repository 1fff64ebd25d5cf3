package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.picker.ScreenInfo;
import com.ralbetra.aichren.util.picker.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 通用对话框：提示、确认、文字输入、列表选择、动态跟踪和日期选择
 */
public final class ConfirmDialog {
    /**
     * Shared message dialog, kept by the update check. The factories below never set it.
     */
    public static Dialog dialog = null;

    private ConfirmDialog() {
    }

    // the common frame: title and message are hidden when empty, both buttons start hidden
    private static Dialog build(Context context, String title, String message) {
        Dialog frame = new Dialog(context, R.style.KingdStyle_Dialog);
        frame.setContentView(R.layout.widget_action_dialog);
        setText((TextView) frame.findViewById(R.id.widget_dialog_title), title);
        setText((TextView) frame.findViewById(R.id.widget_dialog_message), message);
        return frame;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static void setButton(Dialog frame, int buttonId, String text, View.OnClickListener listener) {
        Button button = (Button) frame.findViewById(buttonId);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    private static FrameLayout content(Dialog frame) {
        return (FrameLayout) frame.findViewById(R.id.widget_dialog_content);
    }

    /**
     * Shows a message with one button; the button closes the dialog, then runs its listener.
     */
    public static Dialog createMessageDialog(Activity activity, String title, String message, ButtonItem button) {
        // The ButtonItem id is a string resource for the label, read with getString.
        Dialog frame = build(activity, title, message);
        setButton(frame, R.id.widget_dialog_positive, activity.getString(button.id),
                new ButtonClickListener(frame, button.listener));
        frame.show();
        return frame;
    }

    public static Dialog show(Activity activity, String title, String message, ButtonItem button) {
        return createMessageDialog(activity, title, message, button);
    }

    /**
     * Shows a message with two buttons, the first on the left (cancel side) and the second on the
     * right. Each closes the dialog, then runs its listener.
     */
    public static Dialog showConfirm(Activity activity, String title, String message, ButtonItem left, ButtonItem right) {
        Dialog frame = build(activity, title, message);
        setButton(frame, R.id.widget_dialog_negative, activity.getString(left.id),
                new ButtonClickListener(frame, left.listener));
        setButton(frame, R.id.widget_dialog_positive, activity.getString(right.id),
                new ButtonClickListener(frame, right.listener));
        frame.show();
        return frame;
    }

    /**
     * Text input starting with the given text. Empty input is refused with a toast.
     */
    public static Dialog showInput(Activity activity, String title, String initial, StringResultListener listener) {
        // Passing null as the message hides the message line, so only the input shows.
        Dialog frame = build(activity, title, null);
        EditText input = new EditText(activity);
        input.setText(initial);
        // The cursor goes to the end of the initial text, so typing appends to it.
        input.setSelection(input.getText().length());
        content(frame).addView(input);
        setButton(frame, R.id.widget_dialog_negative, activity.getString(R.string.cancel),
                new CancelOnClickListener(frame));
        setButton(frame, R.id.widget_dialog_positive, activity.getString(R.string.ok),
                new InputConfirmListener(input, activity, frame, listener));
        frame.show();
        return frame;
    }

    /**
     * Empty text input. Empty input is refused with a toast.
     */
    public static Dialog show(Activity activity, String title, StringResultListener listener) {
        Dialog frame = build(activity, title, null);
        EditText input = new EditText(activity);
        content(frame).addView(input);
        setButton(frame, R.id.widget_dialog_negative, activity.getString(R.string.cancel),
                new DismissOnClickListener(frame));
        setButton(frame, R.id.widget_dialog_positive, activity.getString(R.string.ok),
                new InputSubmitListener(input, activity, frame, listener));
        frame.show();
        return frame;
    }

    public static Dialog showInputDialog(Activity activity, String title, StringResultListener listener) {
        return show(activity, title, listener);
    }

    public static Dialog create(Activity activity, String title, StringResultListener listener) {
        return show(activity, title, listener);
    }

    /**
     * List of choices; a tap closes the dialog and gives the position to the listener.
     */
    public static Dialog show(Activity activity, String title, List<String> items, PopupItemClickListener listener) {
        Dialog frame = build(activity, title, null);
        ListView listView = new ListView(activity);
        listView.setAdapter(new StringListAdapter(activity, items));
        // The same listener handles taps and holds the dialog to close. It gets the dialog before
        // show(), so it is set before any tap can happen.
        listView.setOnItemClickListener(listener);
        listener.dialog = frame;
        content(frame).addView(listView);
        frame.show();
        return frame;
    }

    /**
     * Tracking history: with showReason the label and the reason come first, then one row per
     * line. A backspace in a line separates its time from its text.
     */
    public static Dialog show(Context context, String title, String label, String reason, List<String> lines, boolean showReason) {
        // The label and reason are joined with no separator. Without showReason the message line
        // is hidden.
        Dialog frame = build(context, title, showReason ? label + reason : null);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // 8 dp converted to pixels; at density 3 that is 24 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (String line : lines) {
            TextView row = new TextView(context);
            // The backspace is replaced by a line break, so the time sits above the text in each
            // row.
            row.setText(line.replace('\b', '\n'));
            row.setPadding(padding, padding, padding, padding);
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        content(frame).addView(scrollView);
        setButton(frame, R.id.widget_dialog_positive, context.getString(R.string.ok),
                new DismissOnClickListener(frame));
        frame.show();
        return frame;
    }

    /**
     * Date picker opened on the given date (now when null). Type 1 gives "yyyy-MM-dd HH:mm:ss",
     * type 5 "yyyy-MM-dd". Nothing is shown until display() or show() is called.
     */
    public static ActionDialog createDatePicker(Activity activity, Date date, String title, int type,
                                                int minuteStep, boolean cyclic, StringResultCallback callback) {
        // Inflating without a parent drops the root's layout_ attributes; setView later puts the
        // view in the dialog's content frame.
        View pickerView = LayoutInflater.from(activity).inflate(R.layout.wheel_date_picker, null);
        WheelDatePicker picker = new WheelDatePicker(pickerView, type, minuteStep, cyclic, false);
        // Set before setDateTime, which is where the minimum height is applied.
        picker.screenHeight = new ScreenInfo(activity).height;
        picker.setDateTime(DateUtils.getField(date, Calendar.YEAR),
                DateUtils.getField(date, Calendar.MONTH),
                DateUtils.getField(date, Calendar.DAY_OF_MONTH),
                DateUtils.getField(date, Calendar.HOUR_OF_DAY),
                DateUtils.getField(date, Calendar.MINUTE));
        // Empty button texts keep the dialog layout's default labels. Both buttons close the
        // dialog before their listener runs.
        return new ActionDialog(activity).builder().setView(pickerView).setTitle(title)
                .setNegativeButton("", new NegativeClickListener())
                .setPositiveButton("", new PickerConfirmListener(picker, callback));
    }

    /**
     * Same as createDatePicker; it also returns the dialog unshown.
     */
    public static ActionDialog show(Activity activity, Date date, String title, int type,
                                    int minuteStep, boolean cyclic, StringResultCallback callback) {
        return createDatePicker(activity, date, title, type, minuteStep, cyclic, callback);
    }

    public static ActionDialog create(Activity activity, Date date, String title, int type,
                                      int minuteStep, boolean cyclic, StringResultCallback callback) {
        return createDatePicker(activity, date, title, type, minuteStep, cyclic, callback);
    }
}
