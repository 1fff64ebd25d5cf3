/*
 * Callback for a selection of points, reporting its progress or completion and a reset.
 */
package com.ralbetra.aichren.widget;

import java.util.List;

public interface SelectionListener {
    void onSelectionChanged(boolean finished, List<Integer> selectedPoints);

    void onReset();
}
