/*
 * Abstract dialog that lists a set of schools passed in by the caller. Subclasses receive the
 * tapped school through onSchoolSelected, and then the dialog closes.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.util.DialogUtils;

import java.util.List;

public abstract class SchoolPickerDialog extends Dialog implements AdapterView.OnItemClickListener{
	private List<School> schools;
	SchoolListAdapter adapter = null;

	public SchoolPickerDialog(Context context, List<School> schools) {
		super(context, R.style.CommonDialog);
		this.schools = schools;
		Context ctx = getContext();
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_single_list, null);
		setContentView(view);
		ListView listView = (ListView) view.findViewById(R.id.lvCommon);
		adapter = new SchoolListAdapter(this, ctx, schools);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the same list the adapter shows, so the position matches the tapped row.
		School school = schools.get(position);
		onSchoolSelected(school);
		// The dialog closes only after the subclass handler returns.
		DialogUtils.dismissQuietly(this);
	}
	
	public abstract void onSchoolSelected(School school);

	
}
