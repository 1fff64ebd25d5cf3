// Stand-in for Universal-Image-Loader's DisplayImageOptions.Builder as the app's build names it
// (com.b.a.b.e_2): h = cacheInMemory, i = cacheOnDisk, a() = build(), made on the real UIL 1.9.5.
package com.b.a.b;

public class e_2 {
	public boolean h;
	public boolean i;

	public e_2() {
	}

	public d a() {
		return new d(new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.cacheInMemory(h)
				.cacheOnDisk(i)
				.build());
	}
}
