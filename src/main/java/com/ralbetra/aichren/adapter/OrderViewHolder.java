/*
 * Caches the text views of one order row, including the action button whose listener is replaced
 * on each bind, together with the adapter that created it.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

final class OrderViewHolder {
	final OrderAdapter adapter;
	
	TextView priceText;
	TextView itemNameText;
	TextView orderNoText;
	TextView statusText;
	TextView referrerText;
	

	TextView actionButton;
	
	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}
