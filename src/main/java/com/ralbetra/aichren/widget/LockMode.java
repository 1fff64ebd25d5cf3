package com.ralbetra.aichren.widget;

/**
 * Display modes of a gesture lock circle.
 */
public final class LockMode {
    // ring only
    public static final int NORMAL = 0;
    // filled disc
    public static final int SELECTED = 1;

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private LockMode() {
    }
}
