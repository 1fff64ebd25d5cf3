package com.ralbetra.aichren.share;

import android.graphics.Bitmap;

/**
 * Plain holder of what to share. When text is empty, title is shared instead.
 */
public final class ShareParams {
	/**
	 * title ： 分享的标题
	 */
	public String title;
	/***
	 * text: 分享的文本内容
	 */
	public String text;
	/***
	 * imageUrl: 分享的图片地址
	 */
	public String imageUrl;
	/***
	 * url: 分享的跳转地址
	 */
	public String url;
	/***
	 * 图片
	 */
	public Bitmap imageData;
}
