/*
 * Caches the seven child views of one instalment order row so SalaryOrderAdapter can rebind
 * recycled views without repeated lookups, and keeps the adapter that built it.
 */
package com.ralbetra.aichren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SalaryOrderHolder {

	final SalaryOrderAdapter adapter;

	SalaryOrderHolder(SalaryOrderAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 订单编号
	 */
	TextView itemOrderView;

	/*
	 * 退款
	 */
	TextView refundView;

	/*
	 * 客户帐号
	 */
	TextView merchantView;

	/*
	 * 下单时间
	 */
	TextView timeView;

	/*
	 * 订单金额
	 */
	TextView moneyView;

	/*
	 * 备注
	 */
	TextView remarkView;

	/*
	 * 标识
	 */
	ImageView stateIcon;
}
