// Stand-in for OkHttpClient as the app's build names it (com.c.a.af): w, x, y = connect, read
// and write timeouts in ms; a(request) = newCall. The calls are sent with java.net (see Call).
package com.c.a;

public final class af {
	public int w = 10000;
	public int x = 10000;
	public int y = 10000;

	public af() {
	}

	/** newCall. */
	public Call a(ai request) {
		return new Call(this, request);
	}
}
