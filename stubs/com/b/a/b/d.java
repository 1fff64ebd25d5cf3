// Stand-in for Universal-Image-Loader's DisplayImageOptions (its build name does not appear in
// the app; it is what e_2.a() builds and f_2.a(...) takes): wraps the real UIL 1.9.5 options.
package com.b.a.b;

public final class d {
	final com.nostra13.universalimageloader.core.DisplayImageOptions options;

	d(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		this.options = options;
	}
}
