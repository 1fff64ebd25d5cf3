// Stand-in for okio.SegmentedByteString as the app's build names it (a.w): the snapshot of the
// first n bytes of a buffer (okio: Buffer.snapshot(n)).
package a;

import java.util.Arrays;

public final class w extends i {
	public w(f buffer, int byteCount) {
		super(Arrays.copyOf(buffer.data, byteCount));
	}
}
