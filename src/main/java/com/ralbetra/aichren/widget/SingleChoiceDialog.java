/*
 * Abstract dialog that lists any objects. Subclasses supply each row's label through getItemText
 * and receive the tapped object through onItemSelected, after which the dialog closes itself.
 * ObjectListAdapter calls getItemText for every row it draws.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DialogUtils;

import java.util.List;

/**
 * 单选列表，可显示多个对象
 */

public abstract class SingleChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {

	public SingleChoiceDialog(Context context, List<?> items) {
		super(context, R.style.CommonDialog);

		Context ctx = getContext();
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_single_list, null);
		setContentView(view);

		listView = (ListView)view.findViewById(R.id.lvCommon);
		adapter = new ObjectListAdapter(this, ctx, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	ObjectListAdapter adapter = null;
	private ListView listView = null;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Takes the object from the adapter by position, so it matches the row that was shown.
		onItemSelected(adapter.getItem(position));
		DialogUtils.dismissQuietly(this);
	}

	public abstract void onItemSelected(Object item);

	/**
	 * The returned string becomes the row text as it is.
	 */
	public abstract String getItemText(Object item);
}
