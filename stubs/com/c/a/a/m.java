// Stand-in for OkHttp 2's internal Util as the app's build names it (com.c.a.a.m):
// c = UTF_8, a(arrayLength, count) = checkOffsetAndCount with offset 0.
package com.c.a.a;

import java.nio.charset.Charset;

public final class m {
	public static final Charset c = Charset.forName("UTF-8");

	private m() {
	}

	public static void a(long arrayLength, long count) {
		if (count < 0 || arrayLength < count) {
			throw new ArrayIndexOutOfBoundsException();
		}
	}
}
