// Stand-in for OkHttp 2's HttpUrl as the app's build names it (com.c.a.y): a request URL
// (toString() = its text), and the static a(...) = canonicalize, the percent-encoder of forms.
package com.c.a;

import java.net.MalformedURLException;
import java.net.URL;

public final class y {
	private static final char[] HEX_DIGITS =
			{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	private final String url;

	private y(String url) {
		this.url = url;
	}

	/** parse: null when the text is no http or https URL. */
	static y parse(String url) {
		try {
			String scheme = new URL(url).getProtocol();
			return "http".equals(scheme) || "https".equals(scheme) ? new y(url) : null;
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * canonicalize: writes input[pos, limit) to out, percent-encoding controls, non-ASCII (as
	 * UTF-8), the characters of encodeSet and '%' (unless alreadyEncoded); in a query '+' is
	 * written as %2B (or %20 when alreadyEncoded).
	 */
	public static void a(a.f out, String input, int pos, int limit, String encodeSet,
			boolean alreadyEncoded, boolean query) {
		int codePoint;
		for (int n = pos; n < limit; n += Character.charCount(codePoint)) {
			codePoint = input.codePointAt(n);
			if (alreadyEncoded
					&& (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
				// skipped
			} else if (query && codePoint == '+') {
				writeAscii(out, alreadyEncoded ? "%20" : "%2B");
			} else if (codePoint < 0x20 || codePoint >= 0x7f || encodeSet.indexOf(codePoint) != -1
					|| (codePoint == '%' && !alreadyEncoded)) {
				byte[] bytes = new String(Character.toChars(codePoint)).getBytes(com.c.a.a.m.c);
				for (byte b : bytes) {
					out.b('%');
					out.b(HEX_DIGITS[(b >> 4) & 0xf]);
					out.b(HEX_DIGITS[b & 0xf]);
				}
			} else {
				out.b(codePoint);
			}
		}
	}

	private static void writeAscii(a.f out, String s) {
		for (int n = 0; n < s.length(); n++) {
			out.b(s.charAt(n));
		}
	}

	@Override
	public String toString() {
		return url;
	}
}
