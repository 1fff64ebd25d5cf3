/*
 * Renders a mixed list in which String items act as grey headings and School and Aichren items as
 * entries, all inflated from R.layout.item_mixed. Only Aichren rows are enabled, so the list view
 * delivers clicks just for people. Callers set the public items field directly and must announce
 * changes themselves, since no setter calls notifyDataSetChanged.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.School;

import java.util.List;

/**
 * 学校、人员列表
 */
public final class MixedAdapter extends BaseAdapter {

	/**
	 * Holds Strings, Schools and Aichrens in display order; null shows no rows.
	 */
	public List<?> items = null;
	
	private Context context = null;

	public MixedAdapter(Context context) {
		this.items = null;
		if (context != null) {
			this.context = context;
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public boolean isEnabled(int position) {
		// Headings and schools return false and are therefore not clickable; this calls getItem,
		// so items must be non-null for any position the list asks about.
		return getItem(position) instanceof Aichren;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Object item = getItem(position);
		final MixedHolder holder;
		// Every branch below sets the background, text colour and status visibility, because a
		// recycled view may come from a row of another type.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mixed, parent, false);
			
			holder = new MixedHolder(this);
			holder.rootView = convertView;
			holder.titleView = (TextView)convertView.findViewById(R.id.text);
			holder.statusView = convertView.findViewById(R.id.statusview);
			convertView.setTag(holder);

		} else {
			holder = (MixedHolder)convertView.getTag();
		}

		if (item instanceof String) {
			// Colour 0 is fully transparent, so a heading drops the list-item background that a
			// recycled entry row had.
			holder.rootView.setBackgroundColor(0);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.statusView.setVisibility(View.GONE);
			holder.titleView.setText((String)item);
		}
		else if (item instanceof School) {
			holder.statusView.setVisibility(View.GONE);
			holder.rootView.setBackgroundResource(R.drawable.bg_list_item);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
			holder.titleView.setText(((School)item).getName());
		}
		else if (item instanceof Aichren) {
			// Only people rows show the status view.
			holder.statusView.setVisibility(View.VISIBLE);
			holder.rootView.setBackgroundResource(R.drawable.bg_list_item);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
			// The name is written only when both user id and real name are non-empty; otherwise the
			// title is cleared, so a recycled row keeps no earlier name.
			if (!TextUtils.isEmpty(((Aichren)item).getUserid()) && !TextUtils.isEmpty(((Aichren)item).getRealname()))
				holder.titleView.setText(((Aichren)item).getRealname());
			else
				holder.titleView.setText("");
		}

		return convertView;
	}
}
