// Stand-in for OkHttp 2's MediaType as the app's build names it (com.c.a.ac).
// a = main type ("multipart", "image", ...); a(String) = parse; toString() = the full text.
package com.c.a;

import java.util.Locale;

public final class ac {
	/** Main type, lower case (OkHttp: type). */
	public final String a;
	private final String mediaType;

	private ac(String mediaType, String type) {
		this.mediaType = mediaType;
		this.a = type;
	}

	/** parse: null when the text is no "type/subtype[; params]". */
	public static ac a(String string) {
		int slash = string.indexOf('/');
		if (slash <= 0) {
			return null;
		}
		return new ac(string, string.substring(0, slash).trim().toLowerCase(Locale.US));
	}

	@Override
	public String toString() {
		return mediaType;
	}
}
