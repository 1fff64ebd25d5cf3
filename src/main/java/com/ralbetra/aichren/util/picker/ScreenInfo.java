/*
 * Reads the default display's metrics once, when constructed, and keeps only the height in pixels.
 */
package com.ralbetra.aichren.util.picker;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display in pixels.
 */
public final class ScreenInfo {
    public int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }
}
