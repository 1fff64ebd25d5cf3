/*
 * Abstract list adapter that renders each order as a row with several parts: a multi-line price
 * summary, the item name, the order number, a referrer line built from up to three names, and a
 * status label with a matching background. On each bind the action button gets a fresh
 * OrderClickListener for that order, which calls back into onOrderClick, so a subclass decides
 * what tapping an order does. The order list is given once at construction and read directly by
 * position.
 */
package com.ralbetra.aichren.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Order;

import java.util.List;

public abstract class OrderAdapter extends BaseAdapter {
	/**
	 * Joins the lines of the price summary.
	 */
	private final String separator = "\n";

	private Activity activity;
	/**
	 * Held as given. getCount reads it directly, so it must not be null.
	 */
	private List<Order> orders;

	public OrderAdapter(Activity activity, List<Order> orders) {
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public Object getItem(int position) {
		return orderAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	private Order orderAt(int position) {
		return orders.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder viewHolder = null;
		// Only a null view triggers inflation, and any reused view is assumed to carry an
		// OrderViewHolder tag.
		if(convertView == null) {
			viewHolder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.order_item, parent, false);
			
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.statusText);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.priceText);
			viewHolder.itemNameText = (TextView) convertView.findViewById(R.id.itemnameText);
			viewHolder.orderNoText = (TextView) convertView.findViewById(R.id.orderNoText);
			viewHolder.referrerText = (TextView) convertView.findViewById(R.id.referrerText);
			viewHolder.actionButton = (TextView) convertView.findViewById(R.id.actionButton);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (OrderViewHolder) convertView.getTag();
		}
		
		final Order order = orderAt(position);
		
		StringBuilder priceBuilder = new StringBuilder();
		priceBuilder.append("产品价格: ￥").append(order.getPrice()).append(separator);
		priceBuilder.append("首付金额: ￥").append(order.getFirstpay()).append(separator);
		// The balance is the price minus the first payment, with an empty first payment counted as
		// 0. For example, price 3000 with first payment "500" gives 2500.0, and an empty first
		// payment gives 3000.0. Double.valueOf throws NumberFormatException for non-numeric text.
		priceBuilder.append("货款余额: ￥").append(order.getPrice() - Double.valueOf(TextUtils.isEmpty(order.getFirstpay()) ? "0" : order.getFirstpay())).append(separator);
		priceBuilder.append("分期期数: ").append(order.getMonthday()).append("期").append(separator);
		priceBuilder.append("每期应付: ￥").append(order.getMonthpay());
		
		viewHolder.priceText.setText(priceBuilder.toString());
		viewHolder.itemNameText.setText(order.getItemname());
		viewHolder.orderNoText.setText(order.getItemorder());
		// A new listener on each bind replaces the one left from the row's previous order.
		viewHolder.actionButton.setOnClickListener(new OrderClickListener(this, order));



		// Parts are added in the order recommender, signer, order taker, and only the order-taker
		// part starts with a space. When all three are absent, a placeholder text is shown.
		String referrer = "";
		// This check uses isEmpty, so a whitespace-only recommender name is still added, while the
		// other two names are checked with isBlank.
		if (!TextUtils.isEmpty(order.getRecommname())) {
			referrer += "推荐授信:" + order.getRecommname();
		}
		if (!isBlank(order.getMqrname())) {
			referrer += "面签:" + order.getMqrname();
		}
		if (!isBlank(order.getReccodename())) {
			referrer += " 下单:" + order.getReccodename();
		}
		if (isBlank(referrer)) {
			referrer = "暂无信息...";
		}
		viewHolder.referrerText.setText(referrer);

		
		
		// The default background, kept for statuses that do not set their own.
		int orderstatDrawable = R.drawable.ov_recording_small;

		String statusText = "";
        // Unlisted status values leave the label empty with the default background.
        switch (order.getOrderstat()) {
            case "unbuy":
                statusText = "待采购";
                break;
            case "unsend":
                statusText = "待发货";
				orderstatDrawable = R.drawable.ov_sent_small;
                break;
            case "untack":
                statusText = "待收货";
                break;
            case "uncheck":
                statusText = "待审核";
                break;
            case "finished":
                statusText = "已完成";
                break;
            case "returning":
                statusText = "退货中";
				orderstatDrawable = R.drawable.ov_returning_small;
                break;
            case "unsure":
                statusText = "未确认";
				orderstatDrawable = R.drawable.ov_returning_small;
                break;
            case "closed":
                statusText = "已关闭";
				orderstatDrawable = R.drawable.ov_closed_small;
                break;
            case "severover":
                statusText = "服务结束";
				orderstatDrawable = R.drawable.ov_closed_small;
                break;
        }

		
		viewHolder.statusText.setText(statusText);
		viewHolder.statusText.setBackgroundResource(orderstatDrawable);
		
		return convertView;
	}

	/**
	 * True for null, empty or whitespace-only strings.
	 */
	private static boolean isBlank(String str) {
		return null == str || str.trim().equals("");
	}
	
	/**
	 * Receives the clicked order's id as a string, and subclasses decide the action.
	 */
	public abstract void onOrderClick(String orderid);

}
