// Stand-in for okio.Buffer as the app's build names it (a.f): a growing byte buffer.
// Only what http/BaseRequest touches: the size field b and writeByte as b(int).
package a;

import java.util.Arrays;

public final class f {
	/** Size in bytes (okio: size). */
	public long b;
	byte[] data = new byte[64];

	/** writeByte. */
	public f b(int v) {
		if (b == data.length) {
			data = Arrays.copyOf(data, data.length * 2);
		}
		data[(int) b++] = (byte) v;
		return this;
	}
}
