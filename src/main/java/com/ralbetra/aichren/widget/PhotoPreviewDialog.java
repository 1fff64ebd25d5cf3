/*
 * Full-screen dialog that loads one image from a URL into a PhotoView, with caching in memory and
 * on disk. It has a close button and optional left and right buttons. Every button press closes
 * the dialog first. The left and right buttons then call their hook with the index given at
 * construction, and subclasses override those hooks to act on that index.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.util.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览的Dialog
 */
public class PhotoPreviewDialog extends Dialog implements View.OnClickListener {

	private Context context;
	/**
	 * Index that is passed unchanged to onLeftClick and onRightClick.
	 */
	private int position;
	private String url;
	private boolean showActions;

	public PhotoPreviewDialog(BaseActivity owner, int position, String url, boolean showActions) {
		super(owner, R.style.FullScreenDialog);
		// The dialog's own themed context, used later to inflate the layout.
		this.context = getContext();
		this.position = position;
		this.url = url;
		this.showActions = showActions;
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_viewer, null);
		setContentView(view);

		// 装载图片
		PhotoView photoView = (PhotoView)view.findViewById(R.id.photo);
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.cacheInMemory(true);
		options.cacheOnDisk(true);
		SimpleBitmapDisplayer displayer = new SimpleBitmapDisplayer();
		options.displayer(displayer);
		// The image loads asynchronously, and the view fills in when it arrives from the cache or
		// the network.
		ImageLoader.getInstance().displayImage(url,
				photoView, options.build());
		
		// 右上角的按钮
		view.findViewById(R.id.btnClose).setOnClickListener(this);

		// 两侧的操作
		if (showActions) {
			view.findViewById(R.id.btnLeft).setOnClickListener(this);
			view.findViewById(R.id.btnRight).setOnClickListener(this);
		} else {
			// Hidden buttons get no listener, so onLeftClick and onRightClick can run only when
			// showActions is true.
			view.findViewById(R.id.btnLeft).setVisibility(View.GONE);
			view.findViewById(R.id.btnRight).setVisibility(View.GONE);
		}

		// Stretches the dialog window to fill the screen in both directions.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the hooks are dispatched, so they run with it already
		// dismissed. The close button does nothing beyond this.
		DialogUtils.dismissQuietly(this);

		int id = v.getId();
		if (id == R.id.btnLeft) {
			onLeftClick(position);
		} else if (id == R.id.btnRight) {
			onRightClick(position);
		}
	}

	// 左侧按钮被单击，用于子类重载
	public void onLeftClick(int index) {
	}

	// 右侧按钮被单击，用于子类重载
	public void onRightClick(int index) {
	}
}
