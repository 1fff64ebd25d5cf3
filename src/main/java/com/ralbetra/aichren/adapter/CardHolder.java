/*
 * Holds the root, title, subtitle, icon and arrow views of one message list row, together with a
 * reference to a MessageListAdapter.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 消息列表Holder
 */
final class CardHolder {

	final MessageListAdapter adapter;

	CardHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	View rootView;
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
	ImageView arrowView;
	
}
