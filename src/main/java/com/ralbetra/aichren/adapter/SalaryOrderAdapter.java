/*
 * Lists instalment orders, each with order number, merchant code, order time, instalment amount,
 * remark, an optional refund tag and a success or failure icon. setOrders replaces the list after
 * ListUtils.removeNulls, while appendOrders adds to whatever list is held; both call
 * notifyDataSetChanged. Row views are inflated from R.layout.l_salary_order, and their children
 * are cached in a SalaryOrderHolder kept as the tag.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.SalaryOrder;
import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期单订单列表
 */
public final class SalaryOrderAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Starts as an empty ArrayList; after setOrders it is whatever removeNulls returned.
	 */
	private List<SalaryOrder> orders = new ArrayList<SalaryOrder>();

	public SalaryOrderAdapter(Context context) {
		this.context = context;
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	public void setOrders(List<SalaryOrder> orders) {
		this.orders = ListUtils.removeNulls(orders);
		notifyDataSetChanged();
	}

	public void appendOrders(List<SalaryOrder> orders) {
		// Adds the batch as given, with no null filtering or duplicate check, so appended nulls
		// reach getView, which skips binding them. addAll runs on the held list directly, so that
		// list must be non-null and accept additions, and the batch must be non-null.
		this.orders.addAll(orders);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	private SalaryOrder getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SalaryOrderHolder holder = null;
		final SalaryOrder item = getOrder(position);

		// A view without a holder tag is inflated afresh, so the cast in the else branch never
		// gets null.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.l_salary_order, parent, false);

			holder = new SalaryOrderHolder(this);
			holder.itemOrderView = (TextView) convertView.findViewById(R.id.salary_order);
			holder.refundView = (TextView) convertView.findViewById(R.id.refund);
			holder.merchantView = (TextView) convertView.findViewById(R.id.merchantcode);
			holder.timeView = (TextView) convertView.findViewById(R.id.salary_date);
			holder.moneyView = (TextView) convertView.findViewById(R.id.salary_money);
			holder.remarkView = (TextView) convertView.findViewById(R.id.remark);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);
			convertView.setTag(holder);
		} else {
			holder = (SalaryOrderHolder) convertView.getTag();
		}

		if (item != null) {
			holder.itemOrderView.setText(String.format("订单编号: %s", item.getItemOrder()));
			// The merchant code is shown under the customer-account label.
			holder.merchantView.setText(String.format("客户帐号: %s", item.getMerchantCode()));
			holder.timeView.setText(String.format("下单时间: %s", item.getOrderTime()));
			holder.moneyView.setText(MoneyUtils.formatAmount(item.getInstalmentMoney()));
			holder.remarkView.setText(item.getRemark());
			// The refund tag appears only for non-empty refund text and is hidden otherwise, so a
			// recycled row drops the previous order's tag.
			if (!TextUtils.isEmpty(item.getRefund())) {
				holder.refundView.setVisibility(View.VISIBLE);
				holder.refundView.setBackgroundResource(R.drawable.tag_red);
				holder.refundView.setText(item.getRefund());
			} else {
				holder.refundView.setVisibility(View.GONE);
			}
			// Both branches set an icon, so recycling never leaves the previous order's state
			// showing.
			if (item.isAuthState())
				holder.stateIcon.setImageResource(R.drawable.ic_sucess);
			else
				holder.stateIcon.setImageResource(R.drawable.ic_failed);
		}
		return convertView;
	}
}
