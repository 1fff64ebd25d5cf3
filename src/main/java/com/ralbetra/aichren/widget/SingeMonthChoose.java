/*
 * Month chooser with previous and next buttons on either side of a text that shows the year and
 * month. currentDate holds the shown month: the buttons move it by one month, and the text opens a
 * wheel picker dialog. Each button step passes the new text to the TextCallback set with
 * setDateChanged. The isBefore attribute, read from the DoubleDateChose styleable, starts the view
 * on yesterday's month instead of today's.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.picker.ScreenInfo;
import com.ralbetra.aichren.util.picker.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * 单个日期选择
 */
public class SingeMonthChoose extends LinearLayout implements View.OnClickListener {
    private Context context;


    public SingeMonthChoose(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public SingeMonthChoose(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        initView(set);
    }

    private void initView(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, obtainStyledAttributes returns
        // defaults, so isBefore stays false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DoubleDateChose);
        isBefore = typedArray.getBoolean(R.styleable.DoubleDateChose_isBefore, false);
        typedArray.recycle();
        Log.d("isBefore", isBefore + "");
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_month_chose, this);
        prevButton = (ImageButton) findViewById(R.id.prevButton);
        nextButton = (ImageButton) findViewById(R.id.nextButton);
        dateText = (TextView) findViewById(R.id.dateText);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        // currentDate has no initializer and is still null at this point, so both dates start at
        // the current time.
        if (currentDate == null) {
            currentDate = new Date();
        }
        if (initialDate == null) {
            initialDate = new Date();
        }

        Calendar instance = Calendar.getInstance();
        // Uses yesterday's month: on 1 March this steps back to 28 or 29 February and shows
        // February; otherwise the calendar stays at the current time.
        if (isBefore) {
            instance.setTime(currentDate);
            instance.add(Calendar.DATE, -1);
        }
        String formatYearMonth = DateUtils.formatYearMonth(instance.getTime());
        dateText.setText(formatYearMonth);
        // Parsed back from the shown text, so currentDate holds only what the year-month text
        // carries and matches dateText exactly.
        currentDate = DateUtils.parseWith(formatYearMonth, DateUtils.monthFormat);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prevButton: {
                Calendar instance = Calendar.getInstance();
                instance.setTime(currentDate);
                // Calendar.add carries into the year, so January 2020 minus one month gives
                // December 2019.
                instance.add(Calendar.MONTH, -1);

                dateText.setText(DateUtils.formatYearMonth(instance.getTime()));
                // The text is updated before notifyDateChanged, which reads its value from
                // dateText.
                currentDate = instance.getTime();

                notifyDateChanged();
            }
            break;

            case R.id.nextButton: {
                Calendar instance = Calendar.getInstance();
                instance.setTime(currentDate);
                instance.add(Calendar.MONTH, 1);

                dateText.setText(DateUtils.formatYearMonth(instance.getTime()));
                currentDate = instance.getTime();

                notifyDateChanged();
            }
            break;

            case R.id.dateText: {
                Calendar instance;
                // The view's context must be an Activity; any other context throws
                // ClassCastException here.
                Activity context = (Activity) this.context;
                Date currentDate = this.currentDate;
                MonthPickerCallBack pickerListener = new MonthPickerCallBack(this);

                View pickerView = LayoutInflater.from(context).inflate(R.layout.date_picker, null);
                ScreenInfo screenInfo = new ScreenInfo(context);
                WheelDatePicker datePicker = new WheelDatePicker(pickerView, 5, 1, false, false);
                instance = Calendar.getInstance();
                datePicker.screenHeight = screenInfo.height;
                // Presets the picker with currentDate's year, month, day, hour and minute.
                datePicker.setDateTime(DateUtils.getField(currentDate, Calendar.YEAR),
                        DateUtils.getField(currentDate, Calendar.MONTH),
                        DateUtils.getField(currentDate, Calendar.DATE),
                        DateUtils.getField(currentDate, Calendar.HOUR_OF_DAY),
                        DateUtils.getField(currentDate, Calendar.MINUTE));
                // The title shows the current time rather than the chosen month; the negative
                // button gets NegativeClickListener and empty text in the same chain.
                ActionDialog alertDialog = new ActionDialog(context).builder().setView(pickerView)
                        .setTitle(DateUtils.formatChineseDateTime(instance.getTime())).setMessage("请选择起始时间")
                        .setNegativeButton("", new NegativeClickListener());
                // Confirming passes the picker and a MonthPickerCallBack bound to this view to
                // PickerConfirmListener.
                alertDialog.setPositiveButton("", new PickerConfirmListener(datePicker, pickerListener));
                alertDialog.show();
            }
            break;
        }
    }

    public final void notifyDateChanged() {
        // Nothing is sent when no listener is set; the value sent is the shown text, not
        // currentDate.
        if (dateChangedListener != null) {
            Log.i("chenyu", dateText.getText().toString());
            dateChangedListener.onValueChanged(dateText.getText().toString());
        }
    }

    TextView dateText;
    Date currentDate;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private Date initialDate;

    public void setDateChanged(TextCallback listener) {
        this.dateChangedListener = listener;
    }

    private TextCallback dateChangedListener = null;

    private boolean isBefore = false;
}
