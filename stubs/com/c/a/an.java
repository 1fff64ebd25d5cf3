// Stand-in for OkHttp 2's RequestBody.create(MediaType, File) body (com.c.a.an): a file's
// bytes with a content type, read when the request is sent.
package com.c.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class an extends ak {
	private final ac type;
	private final File file;

	public an(ac type, File file) {
		this.type = type;
		this.file = file;
	}

	@Override
	String contentType() {
		return type == null ? null : type.toString();
	}

	@Override
	long contentLength() {
		return file.length();
	}

	@Override
	void writeTo(OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
