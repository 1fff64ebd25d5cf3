/*
 * Sends asynchronous HTTP requests through one shared, lazily built OkHttpClient: a GET with the
 * map encoded as a query string, a url-encoded form POST, and a multipart POST carrying string
 * fields plus one PNG file part. Each method builds a Request and enqueues it, so the Callback
 * runs on OkHttp's worker thread rather than the caller's. The GET and form POST add the
 * device-derived User-Agent from getHeader; the multipart POST sets none.
 */
package com.ralbetra.aichren.http;

import com.ralbetra.aichren.util.DeviceUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.internal.Util;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

abstract class BaseRequest {
	private static OkHttpClient client = null;

	static void get(String url, Map<String, String> param, Callback callBack){
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		// The '?' is always appended, so an empty map yields a URL ending in '?'; values are
		// form-encoded as UTF-8, e.g. {q: "a b"} gives url + "?q=a+b".
		String requestUrl = url + "?" +
				URLEncodedUtils.format(params, "UTF-8");

		Request req = new Request.Builder()
				.header("User-Agent", getHeader())
				.method("GET", null)
				.url(requestUrl)
				.build();

		getClient().newCall(req).enqueue(callBack);

	}

	static void post(String url, Map<String, String> param, Callback callBack) {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			form.add(entry.getKey(), entry.getValue());
		}
		RequestBody body = form.build();
		Request req = new Request.Builder()
				.header("User-Agent", getHeader())
				.method("POST", body)
				.url(url)
				.build();
		getClient().newCall(req).enqueue(callBack);
	}

	public static String getHeader() {
		// Every part of the agent string comes from DeviceUtils: device identifier, app version,
		// OS version and device model, joined with fixed separators.
		String userAgent = "axd" + "/" + DeviceUtils.getImei()
				+ " platforms/android"
                + " version" + "/" + DeviceUtils.getAppVersion()
                + " system" + "/" + "(" + DeviceUtils.getOsVersion() + ")"
				+ " device" + "/" + "(" + DeviceUtils.getDeviceModel() + ")";
        return userAgent;
	}


	protected static void post(String url, Map<String, String> param, File file, Callback callBack) {
		MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
		MultipartBuilder builder = new MultipartBuilder();
		builder.type(MultipartBuilder.FORM);
		for (Map.Entry<String, String> entry : param.entrySet()) {
			// Each map entry becomes its own form-data part named by the key, whose body is the
			// UTF-8 bytes of the value with no content type.
			Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"");
			byte[] bytes = entry.getValue().getBytes(Util.UTF_8);
			builder.addPart(headers, RequestBody.create(null, bytes));
		}
		Headers fileHeaders = Headers.of("Content-Disposition",
				"form-data; name=\"Filedata\"; filename=\"" + file.getName() + "\"", "Content-Transfer-Encoding",
				"binary");
		// The file part is always labelled image/png under the field name Filedata, whatever the
		// file actually holds.
		builder.addPart(fileHeaders, RequestBody.create(MEDIA_TYPE_PNG, file));
		RequestBody requestBody = builder.build();
		Request request = new Request.Builder()
				.method("POST", requestBody)
				.url(url)
				.build();

		getClient().newCall(request).enqueue(callBack);
	}

	/**
	 * Synchronized so concurrent first calls cannot build two clients; later calls return the same
	 * configured instance.
	 */
	private synchronized static OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient();
			// timeouts of 90 s, 300 s and 300 s
			client.setConnectTimeout(90L, TimeUnit.SECONDS);
			client.setReadTimeout(300L, TimeUnit.SECONDS);
			client.setWriteTimeout(300L, TimeUnit.SECONDS);
		}
		return client;
	}

}
