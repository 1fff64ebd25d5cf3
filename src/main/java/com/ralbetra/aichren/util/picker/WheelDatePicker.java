package com.ralbetra.aichren.util.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ralbetra.aichren.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date wheels over a picker view (R.layout.wheel_date_picker, or a view that includes it).
 * Type 1 picks date and time (every minute, seconds 00) and gives "yyyy-MM-dd HH:mm:ss"; other
 * types pick the date only and give "yyyy-MM-dd".
 */
public final class WheelDatePicker implements NumberPicker.OnValueChangeListener {
    public static final int TYPE_DATE_TIME = 1;
    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private final View view;
    private final int type;
    /**
     * Set by the caller from ScreenInfo; the picker is made at least a third of it tall.
     */
    public int screenHeight;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;

    /**
     * @param minuteStep  1, as every caller passes: a value for every minute
     * @param cyclic      whether the wheels wrap around from the last value to the first
     * @param showSeconds false, as every caller passes: no seconds wheel
     */
    public WheelDatePicker(View view, int type, int minuteStep, boolean cyclic, boolean showSeconds) {
        // A view that does not carry the wheels yet gets them added.
        if (view.findViewById(R.id.wheel_year) == null && view instanceof ViewGroup) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.wheel_date_picker, (ViewGroup) view, true);
        }
        this.view = view;
        this.type = type;

        // The view must hold all five wheel ids. The time wheels are set up even for date-only
        // types, only hidden.
        yearWheel = wheel(R.id.wheel_year, MIN_YEAR, MAX_YEAR, cyclic);
        monthWheel = wheel(R.id.wheel_month, 1, 12, cyclic);
        dayWheel = wheel(R.id.wheel_day, 1, 31, cyclic);
        hourWheel = wheel(R.id.wheel_hour, 0, 23, cyclic);
        minuteWheel = wheel(R.id.wheel_minute, 0, 59, cyclic);
        // Only the year and month change the length of a month, so only they refresh the day
        // wheel.
        yearWheel.setOnValueChangedListener(this);
        monthWheel.setOnValueChangedListener(this);

        // Hidden time wheels keep their values, but getTime ignores them for other types.
        int timeVisibility = type == TYPE_DATE_TIME ? View.VISIBLE : View.GONE;
        hourWheel.setVisibility(timeVisibility);
        minuteWheel.setVisibility(timeVisibility);
    }

    private NumberPicker wheel(int id, int min, int max, boolean cyclic) {
        NumberPicker wheel = (NumberPicker) view.findViewById(id);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(cyclic);
        // wheels only: no soft keyboard on the value field
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /**
     * Seeds the wheels. The month is zero-based, as in Calendar.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute) {
        // screenHeight must be set before this call. Example: 1920 gives a minimum height of 640
        // px.
        if (screenHeight > 0) {
            view.setMinimumHeight(screenHeight / 3);
        }
        yearWheel.setValue(year);
        // The wheel shows months 1 to 12, while callers pass 0 to 11.
        monthWheel.setValue(month + 1);
        // The day range is fixed before the day is set, so the day is checked against the chosen
        // month.
        updateDays();
        dayWheel.setValue(day);
        hourWheel.setValue(hour);
        minuteWheel.setValue(minute);
    }

    /**
     * The picked value as text, in the format of the picker's type.
     */
    public String getTime() {
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
        if (type != TYPE_DATE_TIME) {
            return date;
        }
        // Seconds are always written as 00.
        return date + String.format(Locale.CHINA, " %02d:%02d:00", hourWheel.getValue(), minuteWheel.getValue());
    }

    // the day wheel ends at the length of the chosen month
    private void updateDays() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.clear();
        // Day 1 keeps the month from rolling over; setting February while today is the 31st would
        // give March. Example: February 2024 gives 29, February 2023 gives 28.
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDays();
    }
}
