/*
 * Layout parameters for a child view that add an optional left and top position, both starting
 * unset, plus a hasSpan flag with a row and column.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends ViewGroup.LayoutParams {
    /**
     * -1 marks a position that has not been set.
     */
    static int NO_VALUE = -1;
    int leftPosition = NO_VALUE;
    int topPosition = NO_VALUE;

    boolean hasSpan = false;
    int row;
    int column;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Wraps content in both directions when no size is given.
     */
    public ChildLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
