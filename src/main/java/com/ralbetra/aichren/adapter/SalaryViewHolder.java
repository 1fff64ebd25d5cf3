/*
 * Caches one salary row's container and three text views for SalaryAdapter.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;
import android.widget.TextView;

final class SalaryViewHolder {
    View root;
    TextView dateText;
    TextView valueText;
    TextView reasonText;
}
