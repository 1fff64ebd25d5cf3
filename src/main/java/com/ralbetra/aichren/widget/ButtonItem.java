/*
 * Holds a numeric id together with the click listener to attach for it.
 */
package com.ralbetra.aichren.widget;

import android.view.View;

public final class ButtonItem {
    int id;
    View.OnClickListener listener;

    public ButtonItem(int id, View.OnClickListener listener) {
        this.id = id;
        this.listener = listener;
    }
}
