// Stand-in for OkHttp 2's RequestBody.create(MediaType, ByteString) body (com.c.a.al):
// a body of fixed bytes with a content type (the form body of BaseRequest.post).
package com.c.a;

import java.io.IOException;
import java.io.OutputStream;

public final class al extends ak {
	private final ac type;
	private final byte[] content;

	public al(ac type, a.i content) {
		this.type = type;
		this.content = content.toByteArray();
	}

	@Override
	String contentType() {
		return type == null ? null : type.toString();
	}

	@Override
	long contentLength() {
		return content.length;
	}

	@Override
	void writeTo(OutputStream out) throws IOException {
		out.write(content);
	}
}
