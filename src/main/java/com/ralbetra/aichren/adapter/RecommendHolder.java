/*
 * Caches the ID, name, number and detail-button views of one RecommendAdapter row; the adapter
 * attaches the button's listener once.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

/**
 * 列表项
 */
final class RecommendHolder {

	final RecommendAdapter adapter;

	RecommendHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 用户ID
	 */
	public TextView userIdView;

	/*
	 * 姓名
	 */
	public TextView realNameView;

	public TextView numberView;

	/*
	 * 查看详情
	 */
	public TextView detailButton;
}
