/*
 * Binds a list of MenuItem entries to rows showing an icon, title, subtitle and a count badge.
 * Rows are recycled through a MenuViewHolder kept in the view tag, and each bind rewrites every
 * field.
 */
package com.ralbetra.aichren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.MenuItem;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends BaseAdapter {
	/**
	 * Callers fill this list directly; the adapter never copies it, and it must not be null
	 * because getCount does not check.
	 */
	public List<MenuItem> items;

	public MenuAdapter() {
		this.items = new ArrayList<MenuItem>();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getMenuItem(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	public final MenuItem getMenuItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		final MenuItem menuItem = getMenuItem(position);

		MenuViewHolder holder;
		// A recycled view without a tag is replaced by a freshly inflated one.
		if (convertView == null || convertView.getTag() == null) {
			// Passing the parent with attachToRoot false keeps the row's layout parameters without
			// adding the view to the parent here.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
			holder = new MenuViewHolder(this);
			holder.icon = (ImageView) v.findViewById(R.id.iv_icon);
			holder.title = (TextView) v.findViewById(R.id.tv_title);
			holder.subtitle = (TextView) v.findViewById(R.id.tv_subtitle);
			holder.badge = (TextView) v.findViewById(R.id.tv_badge);
			convertView = v;
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(menuItem.iconRes);
		holder.title.setText(menuItem.title);
		holder.subtitle.setText(menuItem.subtitle);

		// A count of 0 or below hides the badge; for example, 3 shows "3" and 0 hides it.
		if (menuItem.count > 0) {
			holder.badge.setText(menuItem.count + "");
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			// The badge is hidden explicitly so that a recycled row does not keep an old count.
			holder.badge.setVisibility(View.GONE);
		}

		return convertView;
	}
}
