// Stand-in for OkHttp 2's ResponseBody (its build name does not appear in the app; the app only
// reads Response.g.d(), which is string()): the reply bytes, decoded with the reply's charset.
package com.c.a;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ResponseBody {
	private final byte[] bytes;
	private final Charset charset;

	ResponseBody(byte[] bytes, Charset charset) {
		this.bytes = bytes;
		this.charset = charset;
	}

	/** string(). */
	public String d() throws IOException {
		return new String(bytes, charset);
	}
}
