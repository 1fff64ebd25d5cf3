/*
 * Supplies close-reason rows to a ListView. Each row shows a reason title, and a check icon
 * appears only on the row whose position equals selectedPosition. Rows are inflated once and then
 * reused through a CloseReasonHolder kept in the view tag. CloseReasonDialog sets selectedPosition
 * and asks the list to redraw.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.CloseReason;

import java.util.List;

/**
 * 关闭理由数据源适配器
 * 
 */
public final class CloseReasonAdapter extends BaseAdapter {
	
	Context context;// 上下文
	List<CloseReason> reasons;// 关闭理由信息列表
	int gravity;// 对齐方式
	/**
	 * -1 matches no row, so no check icon shows until the first pick.
	 */
	int selectedPosition = -1;// 选中项的位置

	public CloseReasonAdapter(Context context, List<CloseReason> reasons) {
		this.context = context;
		// removeNulls filters the caller's list in place. After it, getReason yields no null for a
		// valid position, and a null list becomes an empty one, so getCount returns 0.
		this.reasons = ListUtils.removeNulls(reasons);
		this.gravity = Gravity.CENTER;
	}

	@Override
	public final int getCount() {
		int length = 0;
		if (reasons != null) {
			length = reasons.size();
		}
		return length;
	}

	@Override
	public final Object getItem(int position) {
		return getReason(position);
	}

	/**
	 * 取得指定位置的关闭理由对象
	 * 
	 * @param position 位置索引
	 * @return 关闭理由对象，get(position)
	 */
	public final CloseReason getReason(int position) {
		// A position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
		return reasons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		CloseReason reason = this.getReason(position);
		CloseReasonHolder holder;// 优化listview用

		if (convertView == null) {
			holder = new CloseReasonHolder(this);
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater
					.inflate(R.layout.view_listitem_closereason, null, false);

			holder.titleView = (TextView) convertView.findViewById(R.id.reason_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			convertView.setTag(holder);
		} else {
			holder = (CloseReasonHolder) convertView.getTag();
		}
		
		// Both branches set visibility because a recycled row may still carry the icon state of
		// the row it showed before.
		if (position == this.selectedPosition){
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		holder.titleView.setText(reason.getTitle());

		return convertView;
	}
}
