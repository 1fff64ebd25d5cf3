// Stand-in for OkHttp 2's Response as the app's build names it (com.c.a.ao):
// a = the request, g = the body (g.d() = string()).
package com.c.a;

public final class ao {
	public final ai a;
	public final ResponseBody g;

	ao(ai request, ResponseBody body) {
		this.a = request;
		this.g = body;
	}
}
