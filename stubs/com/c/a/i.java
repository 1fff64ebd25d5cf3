// Stand-in for OkHttp 2's Callback as the app's build names it (com.c.a.i). Called by Call on a
// background thread: onFailure when no reply came, onResponse with any reply.
package com.c.a;

import java.io.IOException;

public interface i {
	void onFailure(ai request, IOException e);

	void onResponse(ao response) throws IOException;
}
