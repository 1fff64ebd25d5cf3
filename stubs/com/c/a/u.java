// Stand-in for OkHttp 2's FormEncodingBuilder as the app's build names it (com.c.a.u):
// a = the form content type, b = the buffer the encoded pairs are written to.
package com.c.a;

public final class u {
	/** application/x-www-form-urlencoded (OkHttp: CONTENT_TYPE). */
	public static final ac a = ac.a("application/x-www-form-urlencoded");

	/** Encoded content (OkHttp: content). */
	public final a.f b = new a.f();
}
