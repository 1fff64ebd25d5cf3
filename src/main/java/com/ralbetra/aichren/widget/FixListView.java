/*
 * ListView that is measured with an AT_MOST height of Integer.MAX_VALUE >> 2, a size small enough
 * for the MeasureSpec size bits, so the list takes the height of all its rows rather than the
 * height its parent offers; width is passed through unchanged.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixListView extends ListView {
    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
