/*
 * Holds a row's text view for the owning ItemAdapter.
 */
package com.ralbetra.aichren.util;

import android.widget.TextView;

final class ViewHolder {
    public TextView textView;
    final ItemAdapter owner;

    ViewHolder(ItemAdapter owner) {
        this.owner = owner;
    }
}
