/*
 * Adapter for SchoolPickerDialog that lists School objects by name in one-line text rows.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.School;

import java.util.List;

final class SchoolListAdapter extends BaseAdapter{
	final SchoolPickerDialog owner;
	private List<School> schools = null;
	private Context context = null;
	private String placeholder = "";	
	public SchoolListAdapter(SchoolPickerDialog owner, Context context, List schools) {
		this.owner = owner;
		this.schools = schools;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so no rows are requested.
		return (schools == null) ? 0 : schools.size();
	}
	
	@Override
	public final Object getItem(int position) {
		// Returns the School itself. The dialog reads the same list by the same position.
		return getSchool(position);
	}

	private School getSchool(int position){
		return schools.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		School school = getSchool(position);
		// The row text comes from getName, not from the getSchoolname that AreaAdapter shows.
		String text = school.getName();
		
		View view = null;
		// Rows are recycled: a reused view only has its text replaced.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_string, parent, false);
		} else {
			view = convertView;
		}

		TextView txt = (TextView) view.findViewById(R.id.txtString);
		txt.setText(text);
		return view;
	}


}
