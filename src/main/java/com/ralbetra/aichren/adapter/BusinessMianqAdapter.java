/*
 * Shows application rows, each with applicant name, phone, submit date and a coloured review
 * status, from a list that setMianqs swaps in and announces with notifyDataSetChanged. Each row
 * view is inflated from R.layout.l_business_mianq once, and its four text views are cached in a
 * BusinessMianqHolder kept as the view's tag, so recycled views are rebound without lookups.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.BusinessMianq;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申请列表
 */
public final class BusinessMianqAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * Public, so it can also be replaced without setMianqs, in which case no change is announced
	 * to the list view.
	 */
	public List<BusinessMianq> items = new ArrayList<BusinessMianq>();

	public BusinessMianqAdapter(Context context) {
		this.context = context;
	}

	@Override
	public Object getItem(int position) {
		return getMianq(position);
	}

	/**
	 * Keeps the caller's list itself rather than a copy; null is accepted and shows an empty list.
	 */
	public void setMianqs(List<BusinessMianq> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	private BusinessMianq getMianq(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessMianqHolder holder = null;
		final BusinessMianq item = getMianq(position);

		// A view lacking a holder tag is inflated afresh, so the cast in the else branch never
		// gets null.
		if (convertView == null || convertView.getTag() == null) {
			holder = new BusinessMianqHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.l_business_mianq, parent, false);

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.dateView = (TextView) convertView.findViewById(R.id.mianq_date);
			holder.statusView = (TextView)convertView.findViewById(R.id.mianq_status);

			convertView.setTag(holder);
		} else {
			holder = (BusinessMianqHolder) convertView.getTag();
		}


		if (item != null) {
			holder.nameView.setText(item.getUsername());
			holder.phoneView.setText(item.getPhonenumber());
			holder.dateView.setText(item.getDateStr());
			// 按审核状态码显示状态文字和颜色
			switch(item.getAuthstatus()) {
				case 1:
					holder.statusView.setTextColor(context.getResources().getColor(R.color.btn_green));
					holder.statusView.setText(context.getString(R.string.mianq_approved));
					break;
				case 2:
					holder.statusView.setTextColor(context.getResources().getColor(R.color.btn_red));
					holder.statusView.setText(context.getString(R.string.mianq_canceled));
					break;
				case 3:
					holder.statusView.setTextColor(context.getResources().getColor(R.color.btn_orange));
					holder.statusView.setText(context.getString(R.string.mianq_doing));
					break;
				case 5:
					holder.statusView.setTextColor(context.getResources().getColor(R.color.btn_gray));
					holder.statusView.setText(context.getString(R.string.mianq_rejected));
					break;
				// Status code 4 is not listed and lands here like any unknown code; the text
				// colour is not reset, but with empty text the leftover colour of a recycled row
				// does not show.
				default:
					// 其他状态码不显示状态文字
					holder.statusView.setText("");
					break;
			}
		}
		return convertView;
	}
}
