/*
 * Shows Notice objects as rows with a title, publish time and content. An unread marker appears
 * beside the title. Row views are recycled through a NoticeViewHolder stored in the view tag, and
 * all fields are rewritten on each bind.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Notice;

import java.util.ArrayList;
import java.util.List;

public final class NoticeAdapter extends BaseAdapter {
	/**
	 * The context is used only to load the unread marker drawable.
	 */
	Context context = null;

	/**
	 * This is a public list that callers replace or fill; getCount treats null as empty.
	 */
	public List<Notice> notices = new ArrayList<Notice>();

	public NoticeAdapter(final Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.notices == null ? 0 : this.notices.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getNotice(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	/**
	 * Indexes the list directly, so an out-of-range position throws IndexOutOfBoundsException.
	 */
	public final Notice getNotice(final int position) {
		return this.notices.get(position);
	}

	@Override
	public final View getView(final int position, View convertView,final ViewGroup parent) {

		final Notice notice = getNotice(position);
		NoticeViewHolder holder;
		// A recycled view without a holder tag is treated as absent and a new row is inflated.
		if (convertView == null || convertView.getTag() == null) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
			holder = new NoticeViewHolder(this);
			holder.title = (TextView) v.findViewById(R.id.tv_title);
			holder.publishTime = (TextView) v.findViewById(R.id.tv_publish_time);
			holder.content = (TextView) v.findViewById(R.id.tv_content);
			convertView = v;
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}

		// unread notices get a marker drawable to the right of the title
		if (notice.getIsread() == 0) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.ic_new);
			holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		} else {
			// Clearing the drawable matters because a recycled row may still carry the marker from
			// an unread notice.
			holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		holder.title.setText(notice.getTitle());
		holder.publishTime.setText(notice.getPublishtime());
		holder.content.setText(notice.getContent());

		return convertView;
	}
}
