// Stand-in for OkHttp 2's Response as the app's build names it (com.c.a.ao):
// a = the request, b = the status code, g = the body (g.d() = string()).
package com.c.a;

public final class ao {
	public final ai a;
	public final int b;
	public final ResponseBody g;

	ao(ai request, int code, ResponseBody body) {
		this.a = request;
		this.b = code;
		this.g = body;
	}
}
