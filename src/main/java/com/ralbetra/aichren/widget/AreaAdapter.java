/*
 * List adapter that shows schools, cities or provinces by name, with filtering handed to
 * AreaFilter. Loaded data goes into items, AreaFilter writes the matching subset into
 * filteredItems, and every count, item and row lookup reads filteredItems. Nothing appears until a
 * filter pass has run. keyword keeps the last search text so that a fresh load can apply it again.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.City;
import com.ralbetra.aichren.model.Province;
import com.ralbetra.aichren.model.School;

import java.util.List;

final class AreaAdapter extends BaseAdapter implements Filterable {
	List<?> items = null;
	List<?> filteredItems = null;
	private AreaFilter filter;
	private Context context = null;
	String keyword = "";
	public AreaAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		// filteredItems is null until the first filter result is published, and until then the
		// list counts as empty.
		return (filteredItems == null) ? 0 : filteredItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return filteredItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object object = getItem(position);
		String text = getDisplayName(object);
		
		View view = null;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_area, parent, false);
		} else {
			view = convertView;
		}

		TextView txt = (TextView) view.findViewById(R.id.txtString);
		txt.setText(text);
		return view;
	}
	
	/**
	 * Returns the name for the three known model types and an empty string for anything else,
	 * including null. AreaFilter matches against this same text.
	 */
	static String getDisplayName(Object object) {
		String ret = "";
		
		if (object instanceof School) {
			ret = ((School)object).getSchoolname();
		} else if (object instanceof City) {
			ret = ((City)object).getCityname();
		} else if (object instanceof Province) {
			ret = ((Province)object).getProname();
		}
		
		return ret;
	}

	@Override
	public final Filter getFilter() {
		// Created on first use and then reused, so every filter call goes through one AreaFilter
		// bound to this adapter.
		if (filter == null) {
			filter = new AreaFilter(this);
		}
		return filter;
	}
}
