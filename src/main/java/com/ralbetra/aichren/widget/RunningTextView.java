/*
 * Counts its text up to a target number. animateTo shows 0 at once for a zero target. For any
 * other target it stores the target in value, resets currentValue and hands a StepRunnable for
 * this view to a background thread pool. The Handler built in init, with a RunningTextHandler
 * callback, is bound to the looper of the thread that created the view.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunningTextView extends TextView {


    DecimalFormat formatter;
    private ExecutorService executor;
    Handler handler;
    /**
     * Step count used by the animation, 45 unless setFrames changes it.
     */
    private int frames = 45;
    double currentValue = 0.0;

    public int getFrames() {
        return frames;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public double value;

    public RunningTextView(Context context) {
        super(context);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Idle threads end after a minute, so none is left once the view is gone.
        executor = Executors.newCachedThreadPool();
        // The pattern "0" formats numbers with no fraction digits.
        formatter = new DecimalFormat("0");
        handler = new Handler(new RunningTextHandler(this));
    }

    public final void animateTo(long val) {
        if (val == 0) {
            setText("0");
        } else {
            this.value = val;
            currentValue = 0;
            executor.execute(new StepRunnable(this));
        }
    }


}
