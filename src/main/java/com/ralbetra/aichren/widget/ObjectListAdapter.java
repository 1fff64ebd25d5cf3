/*
 * Adapter for SingleChoiceDialog that shows any objects as one-line text rows. It asks the owning
 * dialog's getItemText for each row's label.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;

import java.util.List;

final class ObjectListAdapter extends BaseAdapter{
	final SingleChoiceDialog owner;
	public ObjectListAdapter(SingleChoiceDialog owner, Context context, List items) {
		this.owner = owner;
		this.items = items;
		this.context = context;
	}
	
	private List <?> items = null;
	private Context context = null;
	private String placeholder = "";
	@Override
	public final int getCount() {
		// A null list counts as zero rows, so getItem is never reached for it through the list
		// view.
		return (items == null) ? 0 : items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object object = getItem(position);
		String text = owner.getItemText(object);
		
		View view = null;
		// Rows are recycled: a passed-in view is reused and only its text is replaced.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_string, parent, false);
		} else{
			view = convertView;
		}

		TextView txt = (TextView) view.findViewById(R.id.txtString);
		txt.setText(text);
		return view;
	}


}
