/*
 * Runs on the thread that created the picker dialog. It puts each loaded list into the adapter and
 * applies the current search keyword to it again.
 */
package com.ralbetra.aichren.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class AreaHandler extends Handler {
	final AreaPickerDialog owner;
	AreaHandler(AreaPickerDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A null list keeps the current items, but the search-box check below still runs.
		List items = (List) msg.obj;
		if (items != null) {
			AreaAdapter adapter = owner.adapter;
			adapter.items = items;
			adapter.getFilter().filter(adapter.keyword);
			adapter.notifyDataSetChanged();
		}

		// 命令为1时（学校列表）显示搜索输入框
		if (msg.what == 1) {
			owner.searchInput.setVisibility(View.VISIBLE);
		}
	}
}
