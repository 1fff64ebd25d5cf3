/*
 * Binds one order to a click. Tapping the row's action button passes that order's id, made a
 * string by concatenation, to the adapter's onOrderClick.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;

import com.ralbetra.aichren.model.Order;

final class OrderClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final Order order;
	
	OrderClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.onOrderClick(order.getOrderid() + "");
	}
}
