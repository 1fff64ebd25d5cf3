/*
 * Base class for single-line text lists. Subclasses implement formatItem to turn each item into a
 * string, and getView puts that string into the text view of R.layout.item_mixed. setItems
 * replaces the list and calls notifyDataSetChanged; a null list shows no rows.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;

import java.util.List;

/**
 * 文本Adpater
 */
public abstract class TextAdapter extends BaseAdapter {

	/**
	 * Filled through the raw-typed setItems, so items of any type reach formatItem unchecked.
	 */
	private List<?> items = null;

	private Context context = null;

	/**
	 * 构造方法
	 */
	public TextAdapter(Context context) {
		this.items = null;

		if (context != null) {
			this.context = context;
		}
	}

	/**
	 * 赋值
	 */
	public final void setItems(List items) {
		this.items = items;

		notifyDataSetChanged();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Object item = getItem(position);
		// formatItem runs before any view work and also receives null list entries; whatever it
		// returns is shown as is.
		final String text = formatItem(item);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mixed, parent, false);
		}

		// The text view is looked up on every bind because no holder is cached.
		TextView titleView = (TextView) convertView.findViewById(R.id.text);
		titleView.setText(text);

		return convertView;
	}

	/**
	 * 格式化列表项目文本(必须实现)
	 */
	public abstract String formatItem(Object item);
}
