/*
 * Narrows an AreaAdapter's items by matching on each item's display name. The framework runs
 * performFiltering off the UI thread, and publishResults then stores the result in the adapter's
 * filteredItems.
 */
package com.ralbetra.aichren.widget;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

final class AreaFilter extends Filter {
	final AreaAdapter owner;
	
	AreaFilter(AreaAdapter owner){
		super();
		this.owner = owner;
	}
	
	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// A null or empty constraint passes the whole list through. Otherwise String.contains does
		// a case-sensitive substring match.
		if (constraint != null && constraint.length() != 0) {
			ArrayList<Object> foundItems = new ArrayList<Object>();
			for (int i = 0; i < owner.items.size(); i++) {
				Object object = owner.items.get(i);
				String name = AreaAdapter.getDisplayName(object);
				if (name != null && name.contains(constraint)) {
					foundItems.add(object);
				}
			}

			results.values = foundItems;
			results.count = foundItems.size();
		} else {
			results.values = owner.items;
			results.count = owner.items.size();
		}

		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		owner.filteredItems = (List<?>) results.values;
		// An empty result invalidates the list instead of reporting a data change.
		if (results.count > 0) {
			owner.notifyDataSetChanged();
		} else {
			owner.notifyDataSetInvalidated();
		}
	}
}
