/*
 * Bottom-anchored popup that shows the share targets in a grid and hands item clicks to
 * ShareItemClickListener, which reads this popup's content, context and listener. ShareSDK is
 * started in the constructor and stopped in dismiss, so each dialog holds the SDK for its own
 * lifetime.
 */
package com.ralbetra.aichren.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ralbetra.aichren.R;

public final class ShareDialog extends PopupWindow {
	Context context;
	ShareParams content;
	/**
	 * Set this before the user taps a tile; it is read at click time and given to the chosen
	 * platform.
	 */
	public PlatformActionListener listener;

	public ShareDialog(Context context, ShareParams content) {
		this.context = context;
		this.content = content;
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.popup_share, null);
		GridView gridView = (GridView) view
				.findViewById(R.id.popup_share_content_gridview);
		gridView.setAdapter(new ShareIconAdapter(this.context));
		this.setContentView(view);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.slide_up_in_pop);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The popup is passed as both arguments: once for its share data and once as the window
		// the listener dismisses after each click.
		gridView.setOnItemClickListener(new ShareItemClickListener(this, this));
		 //启动SHAREDSDK
	    ShareSDK.initSDK(context);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		ShareSDK.stopSDK(context);
	}

	public final void show(View view) {
		showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Only installed apps match; one removed with its data kept counts as not installed.
	 */
	boolean isAppInstalled(String packageName) {
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
