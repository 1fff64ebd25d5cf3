/*
 * Lists lower-level referrers; each row shows the username and a text that Lower.getContent builds
 * from the adapter's shared content string. setLowers swaps in both the list, after passing it
 * through ListUtils.removeNulls, and the content string, then redraws the list.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Lower;
import com.ralbetra.aichren.util.ListUtils;

import java.util.List;

/**
 * 下级推荐人
 */
public final class LowerAdapter extends BaseAdapter {

	private Context context;

	/**
	 * getCount calls size() with no null check, so this must stay non-null; it is assigned only
	 * from ListUtils.removeNulls.
	 */
	private List<Lower> lowers;

	// 传给 Lower.getContent 的描述文本
	private String content;

	public LowerAdapter(Context context, String content) {
		this.context = context;
		// Starts from removeNulls(null) rather than a new list, so the initial list is whatever
		// that helper returns for null input.
		this.lowers = ListUtils.removeNulls(null);
		this.content = content;
	}

	@Override
	public Object getItem(int position) {
		return getLower(position);
	}

	public void setLowers(List<Lower> lowers, String content) {
		this.lowers = ListUtils.removeNulls(lowers);
		this.content = content;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lowers.size();
	}

	public Lower getLower(int position) {
		return lowers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LowerHolder holder;
		// Reuse assumes every convertView carries a LowerHolder tag; this holds because each view
		// inflated here gets one.
		if (convertView == null) {
			holder = new LowerHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.l_lower, parent, false);

			holder.nameView = (TextView) convertView.findViewById(R.id.username);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.extraView = (TextView)convertView.findViewById(R.id.extra);
			convertView.setTag(holder);
		} else {
			holder = (LowerHolder) convertView.getTag();
		}

		Lower lower = getLower(position);
		if (lower != null) {
			holder.nameView.setText(lower.getUsername());
			// The same content string goes to every row, and each Lower decides how to use it.
			holder.contentView.setText(lower.getContent(content));
		}

		return convertView;
	}

}
