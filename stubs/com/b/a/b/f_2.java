// Stand-in for Universal-Image-Loader's ImageLoader under its second build name (com.b.a.b.f_2):
// a() = getInstance(), a(uri, view, options) = displayImage. Hands the work to the real UIL 1.9.5.
package com.b.a.b;

import android.widget.ImageView;

public class f_2 {
	private static final f_2 INSTANCE = new f_2();

	public static f_2 a() {
		return INSTANCE;
	}

	public void a(String uri, ImageView imageView, d options) {
		ImageLoader.loader(imageView).displayImage(uri, imageView, options == null ? null : options.options);
	}
}
