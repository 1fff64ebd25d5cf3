/*
 * Caches the TextView of one list row so StringListAdapter can reuse it without looking it up
 * again.
 */
package com.ralbetra.aichren.widget;

import android.widget.TextView;

final class ItemViewHolder {
    public TextView textView;
    final StringListAdapter adapter;

    ItemViewHolder(StringListAdapter adapter) {
        this.adapter = adapter;
    }
}
