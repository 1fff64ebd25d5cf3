// Stand-in for okio.ByteString as the app's build names it (a.i): an immutable byte string.
// b = EMPTY; encodeUtf8/toByteArray/utf8 keep okio's own names for the other stand-ins.
package a;

import java.nio.charset.Charset;

public class i {
	/** EMPTY. */
	public static final i b = new i(new byte[0]);
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	final byte[] data;

	i(byte[] data) {
		this.data = data;
	}

	public static i encodeUtf8(String s) {
		return new i(s.getBytes(UTF_8));
	}

	public byte[] toByteArray() {
		return data.clone();
	}

	public String utf8() {
		return new String(data, UTF_8);
	}

	@Override
	public String toString() {
		return utf8();
	}
}
