/*
 * Keeps the application Context in a static field, set once in onCreate and returned by
 * getContext, and sets up the shared image loader with its default settings.
 */
package com.ralbetra.aichren;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口，保存全局Context并初始化图片加载
 */
public class App extends Application {

	private static Context context = null;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();

		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, so init runs only when it has not been set up
		// yet.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		}
	}

	public static Context getContext() {
		return context;
	}
}
