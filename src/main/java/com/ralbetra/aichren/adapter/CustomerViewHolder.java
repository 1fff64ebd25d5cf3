/*
 * Holds the four text views of one customer row, plus the adapter that created it, so getView can
 * rebind a recycled row without searching its layout.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

final class CustomerViewHolder {
    final CustomerAdapter adapter;
    
    TextView usernameText;
    TextView telephoneText;
    TextView checkTimeText;
    TextView authStateText;

    CustomerViewHolder(CustomerAdapter adapter) {
        this.adapter = adapter;
    }
}
