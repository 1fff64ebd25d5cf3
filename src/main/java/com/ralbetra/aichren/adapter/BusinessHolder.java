/*
 * Caches the child views of one order row so BusinessAdapter.getView can rebind recycled rows
 * without repeated findViewById calls, and holds the adapter that built it.
 */
package com.ralbetra.aichren.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BusinessHolder {

	final BusinessAdapter adapter;

	BusinessHolder(BusinessAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 订单编号
	 */
	TextView orderView;

	/*
	 * 订单状态
	 */
	TextView statusView;

	/*
	 * 客户帐号
	 */
	TextView accountView;

	/*
	 * 下单时间
	 */
	TextView timeView;

	/*
	 * 订单金额
	 */
	TextView moneyView;

	/**
	 * The adapter shows or hides this layout as a whole, while aprView gets the rate text.
	 */
	LinearLayout aprLayout;
	TextView aprView;

	/*
	 * 客户佣金
	 */
	TextView commissionView;

	/*
	 * 操作按钮
	 */
	TextView actionButton;

	TextView authView;
}
