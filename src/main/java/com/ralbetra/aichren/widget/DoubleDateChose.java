/*
 * Date-range picker made of a start label and an end label with a back button and a forward
 * button, inflated from double_date_choose. Both labels start on the same day: today, or yesterday
 * when isBefore is set. The back button moves the start a day earlier, the forward button moves
 * the end a day later, and tapping a label opens a ConfirmDialog for that end. Button changes go
 * through notifyRangeChanged, which either shows a toast for an inverted range or passes both
 * label texts to the TwoStringCallback.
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
import com.ralbetra.aichren.util.UiUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 自定义的时间选择器
 */

public class DoubleDateChose extends LinearLayout implements View.OnClickListener{

    private ImageButton prevButton, nextButton;
    private Context context;
    private boolean isBefore ;
    TextView startDateText, endDateText;
    Date startDate, endDate; //当前时间
    private TwoStringCallback listener = null;

    public DoubleDateChose(Context context) {
        super(context);
        this.context = context;
        isBefore = false;
        init(null);

    }

    public DoubleDateChose(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);

    }

    private void init(AttributeSet arr) {
        TypedArray attributes = context.obtainStyledAttributes(arr, R.styleable.DoubleDateChose);
        isBefore = attributes.getBoolean(R.styleable.DoubleDateChose_isBefore, false);
        attributes.recycle();
        Log.d("isBefore", "" + isBefore);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.double_date_choose, this);
        prevButton = (ImageButton) findViewById(R.id.prev_month);
        nextButton = (ImageButton) findViewById(R.id.next_month);
        startDateText = (TextView) findViewById(R.id.nowDateOfStartTime);
        endDateText = (TextView) findViewById(R.id.nowDateOfEndTime);

        //设置监听器
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);

        if (startDate == null){
            startDate = new Date();

        }
        if(endDate == null){
            endDate = new Date();

        }

        // Without isBefore the calendar stays at the current time, so both ends show today; with
        // it, startDate minus one day, so on the 1st both labels show the last day of the previous
        // month.
        Calendar calendar = Calendar.getInstance();
        if (isBefore) {
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, -1);
        }
        String startTime = DateUtils.formatDateOnly(calendar.getTime());

        String endTime = DateUtils.formatDateOnly(calendar.getTime());

        startDateText.setText(startTime);
        endDateText.setText(endTime);

        // Both fields are parsed back from the label strings, so they hold what the labels show.
        startDate = DateUtils.parseWith(startTime, DateUtils.dateFormat);
        endDate = DateUtils.parseWith(endTime, DateUtils.dateFormat);

    }

    /**
     * 四个按键的点击事件 , 通过回调函数进行数据的回传
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.prev_month:
                Calendar preCal = Calendar.getInstance();
                // Only the start moves, so an ordered range widens by one day and stays ordered.
                preCal.setTime(startDate);
                preCal.add(Calendar.DATE, -1);
                startDateText.setText(DateUtils.formatDateOnly(preCal.getTime()));
                startDate = preCal.getTime();
                notifyRangeChanged(1);
                break;
            case R.id.next_month:
                Calendar nextCal = Calendar.getInstance();
                // Only the end moves, one day later; a month or year boundary rolls over through
                // Calendar.
                nextCal.setTime(endDate);
                nextCal.add(Calendar.DATE, 1);
                endDateText.setText(DateUtils.formatDateOnly(nextCal.getTime()));
                endDate = nextCal.getTime();
                notifyRangeChanged(2);
                break;
            case R.id.nowDateOfStartTime:
                // Picker is seeded with startDate and reports to a StartDateListener holding this
                // widget; the cast requires an Activity context.
                ConfirmDialog.create((Activity) context, startDate, "请选择起始时间", 5, 1, false,
                        new StartDateListener(this)).show();
                break;
            case R.id.nowDateOfEndTime:
                ConfirmDialog.create((Activity) context, endDate, "请选择结束时间", 5, 1, false,
                        new EndDateListener(this)).show();
                break;

        }

    }

    /**
     * 日期变换之后的回调函数
     */
    public final void notifyRangeChanged(int type){
        // type 1 means the start changed and 2 the end. Both cases test the same condition, end
        // strictly before start, and differ only in the toast text, so equal dates count as valid.
        // With no callback set nothing is checked or shown, and any other type is ignored.
        if (listener != null) {
            switch (type) {
                case 1:
                    if (endDate.getTime() < startDate.getTime()){
                        UiUtil.showToast(context, "起始日期不能大于结束日期", 0);
                    } else {
                        listener.onResult(startDateText.getText().toString(), endDateText.getText().toString());
                    }
                    break;
                case 2:
                    if (startDate.getTime() > endDate.getTime()) {
                        UiUtil.showToast(context, "结束日期不能小于起始日期", 0);
                    } else {
                        listener.onResult(startDateText.getText().toString(), endDateText.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * 设置回调
     */
    public void setDateChanged(TwoStringCallback listener){
        this.listener = listener;
    }

}
