/*
 * Feeds a ListView with order rows taken from the public businesses list. Each row view is
 * inflated from R.layout.l_order once, and its child views are cached in a BusinessHolder kept as
 * the view's tag. Callers fill or replace businesses directly, since no setter exists here, so
 * they must call notifyDataSetChanged themselves. Every row's action button shares the one
 * OnClickListener given to the constructor and carries that row's Business as its tag, so the
 * listener can read which order was pressed from the clicked view.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Business;
import com.ralbetra.aichren.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public final class BusinessAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Public and typed with a wildcard, so callers can assign a list of any Business subtype; the
	 * adapter only reads from it, and a null list counts as empty in getCount.
	 */
	public List<? extends Business> businesses = new ArrayList<Business>();

	/**
	 * Shared by every action button; it is attached once when each row view is first inflated.
	 */
	private OnClickListener clickListener = null;

	public BusinessAdapter(Context context, OnClickListener listener) {
		this.context = context;
		this.clickListener = listener;
	}

	@Override
	public Object getItem(int position) {
		return getBusiness(position);
	}

	@Override
	public int getCount() {
		return businesses == null ? 0 : businesses.size();
	}

	private Business getBusiness(int position) {
		return businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessHolder holder = null;
		final Business item = getBusiness(position);

		// A recycled view without a holder tag is treated as new and inflated again, so the cast
		// in the else branch never gets null.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.l_order, parent, false);

			holder = new BusinessHolder(this);
			holder.orderView = (TextView) convertView.findViewById(R.id.order);
			holder.statusView = (TextView)convertView.findViewById(R.id.status);
			holder.accountView = (TextView) convertView.findViewById(R.id.account);
			holder.timeView = (TextView) convertView.findViewById(R.id.date);
			holder.moneyView = (TextView) convertView.findViewById(R.id.money);
			holder.aprView = (TextView)convertView.findViewById(R.id.apr);
			holder.aprLayout = (LinearLayout)convertView.findViewById(R.id.apr_layout);
			holder.commissionView = (TextView) convertView.findViewById(R.id.commission);
			holder.actionButton = (TextView)convertView.findViewById(R.id.action);
			holder.authView = (TextView)convertView.findViewById(R.id.authstatus);
			// The listener is attached only once per inflated view; on later binds only the
			// button's tag changes.
			holder.actionButton.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (BusinessHolder) convertView.getTag();
		}

		// Set before the null check, so even a null item replaces the previous row's tag; the
		// click listener relies on this tag to know which order was pressed.
		holder.actionButton.setTag(item);
		if (item != null) {
			// The button is hidden only when both reccode and mqname are empty, and either one
			// present shows it; both branches set visibility because a recycled row may carry the
			// other state.
			if(TextUtils.isEmpty(item.getReccode()) && TextUtils.isEmpty(item.getMqname())) {
				holder.actionButton.setVisibility(View.GONE);
			}
			else {
				holder.actionButton.setVisibility(View.VISIBLE);
			}
			holder.orderView.setText(String.format("订单编号: %s", item.getOrder()));
			holder.accountView.setText(String.format("客户帐号: %s", item.getPhone()));
			holder.timeView.setText(String.format("下单时间: %s", item.getDateStr()));
			holder.moneyView.setText(MoneyUtils.formatAmount(item.getMoney()));
			// The APR block is shown only for a non-empty rate, so a recycled row that showed one
			// order's rate hides it for an order without one.
			if (!TextUtils.isEmpty(item.getApr())) {
				holder.aprLayout.setVisibility(View.VISIBLE);
				holder.aprView.setText(String.format("%s", item.getApr()));
			} else {
				holder.aprLayout.setVisibility(View.GONE);
			}
			holder.commissionView.setText(MoneyUtils.formatAmount(item.getCommission_money()));
			// Only status 1 and 2 have a tag; any other status hides it, so a recycled row shows
			// no tag of the order shown before.
			switch (item.getStatus()) {
			case 1:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setBackgroundResource(R.drawable.tag_green);
				holder.statusView.setText(R.string.order_approved);
				break;
			case 2:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setBackgroundResource(R.drawable.tag_red);
				holder.statusView.setText(R.string.order_renew);
				break;
			default:
				holder.statusView.setVisibility(View.GONE);
				break;
			}
            // Every item gets one of the two auth texts, so no stale text survives recycling.
            if(item.isauth()) {
                holder.authView.setText(R.string.order_manual_auth);
            }
            else {
                holder.authView.setText(R.string.order_other_auth);
            }
		}
		return convertView;
	}
}
