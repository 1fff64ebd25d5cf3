// Stand-in for OkHttp 2's MultipartBuilder as the app's build names it (com.c.a.ad).
// e = FORM type, f = boundary, g = type, h = part headers, i_2 = part bodies, a(w, ak) = addPart.
package com.c.a;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ad {
	/** multipart/form-data (OkHttp: FORM). */
	public static final ac e = ac.a("multipart/form-data");

	public final a.i f;
	public ac g = ac.a("multipart/mixed");
	public final List<w> h = new ArrayList<w>();
	public final List<ak> i_2 = new ArrayList<ak>();

	public ad() {
		f = a.i.encodeUtf8(UUID.randomUUID().toString());
	}

	/** addPart(Headers, RequestBody). */
	public ad a(w headers, ak body) {
		if (body == null) {
			throw new NullPointerException("body == null");
		}
		h.add(headers);
		i_2.add(body);
		return this;
	}
}
