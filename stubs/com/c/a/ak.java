// Stand-in for OkHttp 2's RequestBody as the app's build names it (com.c.a.ak): a request body
// that knows its content type and length and writes itself to a stream (sent by Call).
package com.c.a;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ak {
	/** Content-Type header value, or null for none. */
	abstract String contentType();

	/** Length in bytes, or -1 when unknown. */
	abstract long contentLength() throws IOException;

	abstract void writeTo(OutputStream out) throws IOException;
}
