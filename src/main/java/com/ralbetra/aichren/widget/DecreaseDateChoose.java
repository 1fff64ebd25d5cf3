/*
 * Compound month picker: a label showing one month between a previous and a next button, inflated
 * from decrease_date_choose. Construction reads isBefore and nowDate from XML attributes and hands
 * the start date, or today formatted with DateUtils.dateFormat, to setNowDate, which parses it
 * into the date field and shows its month. The buttons step date by one month and tapping the
 * label opens a wheel picker dialog. Each button step ends in notifyDateChanged, which copies the
 * label text into dateString and passes it to the DateChangeListener.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class DecreaseDateChoose extends LinearLayout implements View.OnClickListener{

    private ImageButton prevButton, nextButton;
    /**
     * Value getDate returns: read first as a dateFormat string, then replaced by the label text
     * once construction finishes and again after each button step.
     */
    private String dateString;

    private Context context;
    /**
     * When true, the start month is shown one month before nowDate; it comes from the isBefore
     * attribute and defaults to false.
     */
    private boolean isBefore;
    TextView dateText;
    /**
     * Month now shown; each button step and the picker start from it.
     */
    Date date;
    private DateChangeListener listener = null;

    public DecreaseDateChoose(Context context) {
        super(context);
        this.context = context;
        isBefore = false;
        init(null);

    }

    public DecreaseDateChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public DecreaseDateChoose(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // isBefore and nowDate must be read here, before setNowDate at the end of init uses them.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DecreaseDateChoose);
        isBefore = attributes.getBoolean(R.styleable.DecreaseDateChoose_isBefore, false);
        dateString = attributes.getString(R.styleable.DecreaseDateChoose_nowDate);
        attributes.recycle();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.decrease_date_choose, this);
        prevButton = (ImageButton) findViewById(R.id.prev_month);
        nextButton = (ImageButton) findViewById(R.id.next_month);
        dateText = ((TextView) findViewById(R.id.nowDateOfMonth));

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        dateText.setOnClickListener(this);

        if (date == null){
            date = new Date();
        }
        // With no nowDate attribute, fall back to today in the same dateFormat that setNowDate
        // parses.
        if (TextUtils.isEmpty(dateString)) {
            dateString = DateUtils.formatWith(Calendar.getInstance().getTime(), DateUtils.dateFormat);
        }
        setNowDate(dateString);

    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.prev_month:
                Calendar preCal = Calendar.getInstance();
                preCal.setTime(date);
                // Calendar clamps the day to the target month's length, so 31 March steps back to
                // 28 or 29 February; the label shows only the month.
                preCal.add(Calendar.MONTH, -1);
                dateText.setText(DateUtils.formatChineseMonth(preCal.getTime()));
                // date is replaced so the next step starts from the month now shown.
                this.date = preCal.getTime();
                notifyDateChanged();
                break;
            case R.id.nowDateOfMonth:
                Activity activity = (Activity) context;
                Date currentDate = this.date;
                DecreaseDateDialogListener dialogListener = new DecreaseDateDialogListener(this);
                View pickerView = LayoutInflater.from(activity).inflate(R.layout.date_picker, null);
                ScreenInfo screenInfo = new ScreenInfo(activity);
                WheelDatePicker dateWheelPicker = new WheelDatePicker(pickerView, 5, 1, false, false);
                Calendar nowCal = Calendar.getInstance();
                dateWheelPicker.screenHeight = screenInfo.height;
                // Picker is seeded field by field from the shown date through DateUtils.getField.
                dateWheelPicker.setDateTime(DateUtils.getField(currentDate, Calendar.YEAR),
                        DateUtils.getField(currentDate, Calendar.MONTH),
                        DateUtils.getField(currentDate, Calendar.DAY_OF_MONTH),
                        DateUtils.getField(currentDate, Calendar.HOUR_OF_DAY),
                        DateUtils.getField(currentDate, Calendar.MINUTE));
                // Message shows the current time, not the shown month; the choice goes to a
                // PickerConfirmListener holding the picker and a DecreaseDateDialogListener bound
                // to this widget.
                ActionDialog dialog = new ActionDialog(activity).builder().setView(pickerView)
                        .setMessage(DateUtils.formatDateTime(nowCal.getTime()))
                        .setTitle("请选择起始时间").setNegativeButton("", new NegativeClickListener());
                dialog.setPositiveButton("", new PickerConfirmListener(dateWheelPicker, dialogListener));
                dialog.show();
                break;
            case R.id.next_month:
                Calendar nextCal = Calendar.getInstance();
                nextCal.setTime(date);
                nextCal.add(Calendar.MONTH, 1);
                dateText.setText(DateUtils.formatChineseMonth(nextCal.getTime()));
                this.date = nextCal.getTime();
                notifyDateChanged();
                break;
            default:
                break;
        }
    }

    final void notifyDateChanged(){

        // getDate returns the month now shown, whichever button or the picker changed it.
        dateString = dateText.getText().toString();
        listener.onDateChanged(dateText.getText().toString());


    }

    public void setDateChanged(DateChangeListener listener){
        this.listener = listener;
    }

    public String getDate(){
        return this.dateString;
    }

    public void setDate(String date){
        this.dateString = date;
    }

    /**
     * Empty or null input changes nothing. Otherwise the string is parsed with
     * DateUtils.dateFormat, moved back one month when isBefore is set, and the label and
     * dateString both end as date in chineseMonthFormat; for example, a nowDate in May shows April
     * with isBefore and May without it.
     */
    public void setNowDate(String nowDate) {
        if (!TextUtils.isEmpty(nowDate)) {
            date = DateUtils.parseWith(nowDate,DateUtils.dateFormat);
            if (isBefore) {
                Calendar preCal = Calendar.getInstance();
                if (isBefore) {
                    preCal.setTime(date);
                    preCal.add(Calendar.MONTH, -1);
                }
                String dataString = DateUtils.formatDateOnly(preCal.getTime());
                dateText.setText(DateUtils.formatChineseMonth(preCal.getTime()));
                date = DateUtils.parseWith(dataString, DateUtils.dateFormat);
            }
            String monthText = DateUtils.formatWith(date, DateUtils.chineseMonthFormat);
            dateText.setText(monthText);
            setDate(monthText);
        }
    }
}
