/*
 * Lists recommended people with user ID, real name, a number and a detail button. Every button
 * shares the listener given to the constructor and carries its Recommend as its tag, so the
 * listener learns which entry was pressed. setRecommends replaces the list and appendRecommends
 * adds a page; both call notifyDataSetChanged.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Recommend;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public final class RecommendAdapter extends BaseAdapter {

	private Context context;

	private OnClickListener clickListener = null;

	private List<Recommend> recommends = new ArrayList<Recommend>();

	public RecommendAdapter(Context context, OnClickListener listener) {
		this.context = context;
		this.clickListener = listener;
	}

	@Override
	public Object getItem(int position) {
		return getRecommend(position);
	}

	public void setRecommends(List<Recommend> recommends) {
		this.recommends = recommends;
		notifyDataSetChanged();
	}

	public void appendRecommends(List<Recommend> recommends) {
		// Recreates the list when setRecommends(null) left it null.
		if(this.recommends == null) {
			this.recommends = new ArrayList<Recommend>();
		}

		// An incoming batch is skipped only when every one of its items is already present by
		// Recommend.equals; any new item makes the whole batch append, repeats included. For
		// example, holding [a], the batch [a, b] gives [a, a, b].
		if(!this.recommends.containsAll(recommends)) {
			this.recommends.addAll(recommends);
		}

		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return recommends == null ? 0 : recommends.size();
	}

	private Recommend getRecommend(int position) {
		return recommends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendHolder holder;
		final Recommend recommend = getRecommend(position);

		// Unlike adapters that also check getTag, reuse here assumes every convertView was built
		// by this method with a holder tag.
		if (convertView == null) {
			holder = new RecommendHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);

			holder.userIdView = (TextView) convertView.findViewById(R.id.id);
			holder.realNameView = (TextView) convertView.findViewById(R.id.real_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.rank);
			holder.detailButton = (TextView) convertView.findViewById(R.id.detail);
			holder.detailButton.setOnClickListener(clickListener);

			convertView.setTag(holder);
		} else {
			holder = (RecommendHolder) convertView.getTag();
		}

		if (recommend != null) {
			// The tag is refreshed on every bind, so clicking a recycled row reports the entry it
			// shows now.
			holder.detailButton.setTag(recommend);

			holder.userIdView.setText(recommend.getUserid());
			holder.realNameView.setText(recommend.getRealname());
			holder.numberView.setText(recommend.getRealnum());

			holder.detailButton.setText("查看详情");
			// INVISIBLE rather than GONE keeps the button's space in the layout while hiding it on
			// the user's own entry.
			if(recommend.isself()) {
				holder.detailButton.setVisibility(View.INVISIBLE);
			}
            else {
                holder.detailButton.setVisibility(View.VISIBLE);
            }
		}

		return convertView;
	}

}
