// Stand-in for Universal-Image-Loader's ImageLoader as the app's build names it
// (com.b.a.b.ImageLoader). Hands the work to the real UIL 1.9.5, which it initialises once with
// a default configuration from the view's context when nothing has initialised it yet.
package com.b.a.b;

import android.widget.ImageView;

public class ImageLoader {
	private static final ImageLoader INSTANCE = new ImageLoader();

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public void displayImage(String uri, ImageView imageView) {
		loader(imageView).displayImage(uri, imageView);
	}

	/** The real loader, initialised from the view's application context on first use. */
	static synchronized com.nostra13.universalimageloader.core.ImageLoader loader(ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader loader =
				com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration
					.createDefault(imageView.getContext().getApplicationContext()));
		}
		return loader;
	}
}
