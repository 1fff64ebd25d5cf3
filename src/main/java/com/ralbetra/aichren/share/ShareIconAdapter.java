/*
 * Supplies the six share tiles for the dialog's grid, pairing a label and an icon by position; the
 * order matches the switch cases in ShareItemClickListener, so the arrays and the cases must be
 * reordered together.
 */
package com.ralbetra.aichren.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetra.aichren.R;

public final class ShareIconAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private static String[] shareLabels = { "微信好友", "QQ好友", "微博", "朋友圈",
			"QQ空间", "短信" };
	// 分享的图标
	private int[] shareIcons = { R.drawable.icon_share_weixin_friends,
			R.drawable.icon_share_qq_firend,
			R.drawable.icon_share_weixin_weibo,
			R.drawable.icon_share_weixin_friends_space,
			R.drawable.icon_share_qq_zone, R.drawable.icon_share_copy_text };
	public ShareIconAdapter(Context ctx) {
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// The count comes from the labels alone, so shareIcons needs at least as many entries or
		// getView throws.
		return shareLabels.length;
	}

	@Override
	public Object getItem(int position) {
		// Items carry no data; clicks are routed by position only.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its old contents until the icon and label are reset below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_share_weibo, null);
		}

		ImageView iconIV = (ImageView) convertView
				.findViewById(R.id.item_share_weibo_iv);
		TextView labelTV = (TextView) convertView
				.findViewById(R.id.item_share_weibo_tv);

		iconIV.setImageResource(shareIcons[position]);
		labelTV.setText(shareLabels[position]);
		return convertView;
	}

}
