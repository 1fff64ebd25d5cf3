// Stand-in for OkHttp 2's Request as the app's build names it (com.c.a.ai): a = URL,
// b = method, c = headers, d = body. Built by aj, sent by Call.
package com.c.a;

public final class ai {
	public final y a;
	final String b;
	final w c;
	final ak d;

	ai(y url, String method, w headers, ak body) {
		this.a = url;
		this.b = method;
		this.c = headers;
		this.d = body;
	}
}
