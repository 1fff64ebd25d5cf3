package com.ralbetra.aichren.widget;

import android.view.View;

import com.ralbetra.aichren.util.picker.WheelDatePicker;

/**
 * Positive button of a picker dialog: hands the picked value, as text, to the callback.
 */
final class PickerConfirmListener implements View.OnClickListener {
    final WheelDatePicker picker;
    final StringResultCallback callback;

    PickerConfirmListener(WheelDatePicker picker, StringResultCallback callback) {
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The time is read from the wheels at click time. callback must not be null, because it is
        // called unchecked.
        callback.onResult(picker.getTime());
    }
}
