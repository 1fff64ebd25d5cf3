package com.ralbetra.aichren.http;

import a.f;
import a.w;

import com.ralbetra.aichren.util.DeviceUtils;
import com.c.a.a.m;
import com.c.a.ac;
import com.c.a.ad;
import com.c.a.ae;
import com.c.a.af;
import com.c.a.ai;
import com.c.a.aj;
import com.c.a.ak;
import com.c.a.al;
import com.c.a.am;
import com.c.a.an;
import com.c.a.i;
import com.c.a.u;
import com.c.a.y;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Static helpers that build GET, form POST and multipart POST requests. All of them go through the
 * one shared instance returned by getClient.
 */
abstract class BaseRequest {
	private static af client = null;

	static void get(String url, Map<String, String> param, i callBack){
		new StringBuilder("request ").append(url).append(" ").append(param);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		// Parameters are encoded as UTF-8 and appended after "?". An empty map still leaves a
		// trailing "?", as in "/a?". A null map throws.
		String requestUrl = url + "?" +
				URLEncodedUtils.format(params, "UTF-8");

		ai req = new aj()
				.a("User-Agent", getHeader())
				.a("GET", (ak)null)
				.a(requestUrl)
				.a();

		getClient().a(req).a(callBack);

	}

	static void post(String url, Map<String, String> param, i callBack) {
		new StringBuilder("request ").append(url).append(" ").append(param);
		u form = new u();
		for (Map.Entry<String, String> entry : param.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			// pairs are separated by '&'
			if (form.b.b > 0L) {
				form.b.b(38);
			}
			y.a(form.b, key, 0, key.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, true);
			form.b.b(61);
			y.a(form.b, value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, true);
		}
		getHeader();
		ac contentType = u.a;
		f buffer = form.b;
		// The body length must fit in an int, so a larger form is rejected before the cast below.
		if (buffer.b > 2147483647L) {
			throw new IllegalArgumentException("size > Integer.MAX_VALUE: " + buffer.b);
		}
		int size = (int) buffer.b;
		// A size of 0 uses a.i.b instead of wrapping the buffer.
		a.i content = size == 0 ? a.i.b : new w(buffer, size);
		ak body = new al(contentType, content);
		ai req = new aj()
				.a("User-Agent", getHeader())
				.a("POST", body)
				.a(url)
				.a();
		getClient().a(req).a(callBack);
	}

	/**
	 * User agent sent with GET and form POST, in the form "axd/<imei> platforms/android
	 * version/<ver> system/(<os>) device/(<model>)".
	 */
	public static String getHeader() {
		String userAgent = "axd" + "/" + DeviceUtils.getImei()
				+ " platforms/android"
                + " version" + "/" + DeviceUtils.getAppVersion()
                + " system" + "/" + "(" + DeviceUtils.getOsVersion() + ")"
				+ " device" + "/" + "(" + DeviceUtils.getDeviceModel() + ")";
        return userAgent;
	}


	protected static void post(String url, Map<String, String> param, File file, i callBack) {
		new StringBuilder("request url ").append(url).append(param);
		// The file part is always labelled image/png and sent as form field "Filedata", whatever
		// the file holds.
		ac MEDIA_TYPE_PNG = ac.a("image/png");
		ad builder = new ad();
		ac formType = ad.e;
		if (formType == null) {
			throw new NullPointerException("type == null");
		}
		// The form type must have the "multipart" main type before it is stored on the builder.
		if (!formType.a.equals("multipart")) {
			throw new IllegalArgumentException("multipart != " + formType);
		}
		builder.g = formType;
		for (Map.Entry<String, String> entry : param.entrySet()) {
			com.c.a.w headers = com.c.a.w.a("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"");
			byte[] bytes = entry.getValue().getBytes(m.c);
			int length = bytes.length;
			if (bytes == null) {
				throw new NullPointerException("content == null");
			}
			m.a(bytes.length, length);
			builder.a(headers, new am(length, bytes));
		}
		com.c.a.w fileHeaders = com.c.a.w.a("Content-Disposition",
				"form-data; name=\"Filedata\"; filename=\"" + file.getName() + "\"", "Content-Transfer-Encoding",
				"binary");
		if (file == null) {
			throw new NullPointerException("content == null");
		}
		builder.a(fileHeaders, new an(MEDIA_TYPE_PNG, file));
		if (builder.h.isEmpty()) {
			throw new IllegalStateException("Multipart body must have at least one part.");
		}
		ae requestBody = new ae(builder.g, builder.f, builder.h, builder.i_2);
		ai request = new aj()
				.a("POST", requestBody)
				.a(url)
				.a();

		getClient().a(request).a(callBack);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. Later calls reuse it
	 * along with its timeouts.
	 */
	private synchronized static af getClient() {
		if (client == null) {
			client = new af();
			// timeouts of 90 s, 300 s and 300 s, stored in milliseconds
			client.w = (int) TimeUnit.SECONDS.toMillis(90L);
			client.x = (int) TimeUnit.SECONDS.toMillis(300L);
			client.y = (int) TimeUnit.SECONDS.toMillis(300L);
		}
		return client;
	}

}
