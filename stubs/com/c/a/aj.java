// Stand-in for OkHttp 2's Request.Builder as the app's build names it (com.c.a.aj):
// a(name, value) = header, a(method, body) = method, a(url) = url, a() = build.
package com.c.a;

import java.util.ArrayList;
import java.util.List;

public final class aj {
	private y url;
	private String method = "GET";
	private final List<String> headers = new ArrayList<String>();
	private ak body;

	public aj() {
	}

	/** header: sets the header, replacing any of the same name. */
	public aj a(String name, String value) {
		for (int n = headers.size() - 2; n >= 0; n -= 2) {
			if (name.equalsIgnoreCase(headers.get(n))) {
				headers.remove(n + 1);
				headers.remove(n);
			}
		}
		headers.add(name);
		headers.add(value);
		return this;
	}

	/** method. */
	public aj a(String method, ak body) {
		if (method == null || method.length() == 0) {
			throw new IllegalArgumentException("method == null || method.length() == 0");
		}
		this.method = method;
		this.body = body;
		return this;
	}

	/** url. */
	public aj a(String url) {
		if (url == null) {
			throw new IllegalArgumentException("url == null");
		}
		y parsed = y.parse(url);
		if (parsed == null) {
			throw new IllegalArgumentException("unexpected url: " + url);
		}
		this.url = parsed;
		return this;
	}

	/** build. */
	public ai a() {
		if (url == null) {
			throw new IllegalStateException("url == null");
		}
		return new ai(url, method, w.a(headers.toArray(new String[headers.size()])), body);
	}
}
