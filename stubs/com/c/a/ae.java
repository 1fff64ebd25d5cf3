// Stand-in for OkHttp 2's MultipartBuilder.MultipartRequestBody (com.c.a.ae): a multipart body
// laid out as OkHttp does it (boundary lines, part headers, Content-Type/Content-Length, CRLFs).
package com.c.a;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ae extends ak {
	private final ac type;
	private final String boundary;
	private final List<w> partHeaders;
	private final List<ak> partBodies;

	public ae(ac type, a.i boundary, List<w> partHeaders, List<ak> partBodies) {
		if (type == null) {
			throw new NullPointerException("type == null");
		}
		this.type = type;
		this.boundary = boundary.utf8();
		this.partHeaders = new ArrayList<w>(partHeaders);
		this.partBodies = new ArrayList<ak>(partBodies);
	}

	@Override
	String contentType() {
		return type + "; boundary=" + boundary;
	}

	@Override
	long contentLength() throws IOException {
		long length = 0;
		for (int p = 0; p < partBodies.size(); p++) {
			long bodyLength = partBodies.get(p).contentLength();
			if (bodyLength == -1) {
				return -1;
			}
			length += partHead(p).length + bodyLength + 2;
		}
		return length + ("--" + boundary + "--\r\n").length();
	}

	@Override
	void writeTo(OutputStream out) throws IOException {
		for (int p = 0; p < partBodies.size(); p++) {
			out.write(partHead(p));
			partBodies.get(p).writeTo(out);
			out.write('\r');
			out.write('\n');
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
	}

	/** Boundary line and headers of one part, up to and including the blank line. */
	private byte[] partHead(int p) throws IOException {
		StringBuilder head = new StringBuilder();
		head.append("--").append(boundary).append("\r\n");
		w headers = partHeaders.get(p);
		if (headers != null) {
			for (int h = 0; h < headers.size(); h++) {
				head.append(headers.name(h)).append(": ").append(headers.value(h)).append("\r\n");
			}
		}
		ak body = partBodies.get(p);
		if (body.contentType() != null) {
			head.append("Content-Type: ").append(body.contentType()).append("\r\n");
		}
		if (body.contentLength() != -1) {
			head.append("Content-Length: ").append(body.contentLength()).append("\r\n");
		}
		head.append("\r\n");
		return head.toString().getBytes("UTF-8");
	}
}
