// Stand-in for OkHttp 2's Call (its build name does not appear in the app): a(callback) =
// enqueue. Sends the request over HTTP with java.net.HttpURLConnection on a background thread
// and hands the reply (any status) to callback.onResponse, or an I/O failure to onFailure.
package com.c.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Call {
	private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "OkHttp Dispatcher");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final af client;
	private final ai request;

	Call(af client, ai request) {
		this.client = client;
		this.request = request;
	}

	/** enqueue. */
	public void a(final i callback) {
		DISPATCHER.execute(new Runnable() {
			@Override
			public void run() {
				ao response;
				try {
					response = execute();
				} catch (IOException e) {
					callback.onFailure(request, e);
					return;
				}
				try {
					callback.onResponse(response);
				} catch (IOException e) {
					// as OkHttp: a failure inside onResponse is only logged
					System.err.println("Callback failure for " + request.a + ": " + e);
				}
			}
		});
	}

	private ao execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(request.a.toString()).openConnection();
		try {
			connection.setConnectTimeout(client.w);
			connection.setReadTimeout(client.x);
			connection.setUseCaches(false);
			connection.setRequestMethod(request.b);
			for (int n = 0; n < request.c.size(); n++) {
				connection.addRequestProperty(request.c.name(n), request.c.value(n));
			}
			ak body = request.d;
			if (body != null) {
				connection.setDoOutput(true);
				if (body.contentType() != null) {
					connection.setRequestProperty("Content-Type", body.contentType());
				}
				long length = body.contentLength();
				if (length >= 0) {
					connection.setFixedLengthStreamingMode(length);
				} else {
					connection.setChunkedStreamingMode(0);
				}
				OutputStream out = connection.getOutputStream();
				try {
					body.writeTo(out);
				} finally {
					out.close();
				}
			}
			int code = connection.getResponseCode();
			InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			byte[] bytes = readAll(in);
			return new ao(request, new ResponseBody(bytes, charset(connection.getContentType())));
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in == null) {
			return bytes.toByteArray();
		}
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				bytes.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return bytes.toByteArray();
	}

	/** The charset named by the reply's Content-Type, else UTF-8 (as OkHttp's string()). */
	private static Charset charset(String contentType) {
		if (contentType != null) {
			for (String parameter : contentType.split(";")) {
				String p = parameter.trim();
				if (p.toLowerCase(Locale.US).startsWith("charset=")) {
					try {
						return Charset.forName(p.substring(8).replace("\"", "").trim());
					} catch (RuntimeException ignored) {
						break;
					}
				}
			}
		}
		return com.c.a.a.m.c;
	}
}
