// Stand-in for OkHttp 2's RequestBody.create(null, byte[], 0, n) body (com.c.a.am): the first
// n bytes of an array, without content type (a text part of a multipart body).
package com.c.a;

import java.io.IOException;
import java.io.OutputStream;

public final class am extends ak {
	private final int byteCount;
	private final byte[] content;

	public am(int byteCount, byte[] content) {
		this.byteCount = byteCount;
		this.content = content;
	}

	@Override
	String contentType() {
		return null;
	}

	@Override
	long contentLength() {
		return byteCount;
	}

	@Override
	void writeTo(OutputStream out) throws IOException {
		out.write(content, 0, byteCount);
	}
}
