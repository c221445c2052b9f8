/*
 * Encodes parameters as a form body and posts it with HttpURLConnection, returning the reply as a
 * UTF-8 string. Any failure reaches the caller as an IOException.
 */
package com.fendedex.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map.Entry;

final class HttpUtils {
	/**
	 * Fifteen seconds, applied to both connecting and reading.
	 */
	private static final int TIMEOUT = 15 * 1000;

	/**
	 * Sends params as a UTF-8 form POST and returns the reply body. A failed connection or an error
	 * status throws IOException.
	 */
	static String request(String url, List<Entry<String, String>> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Entry<String, String> param : params) {
			// The '&' separator goes only between pairs, so an empty list sends an empty body.
			if (form.length() > 0) {
				form.append('&');
			}
			// Keys and values are percent-encoded, with spaces as '+'. For example ("a b", "x&y")
			// becomes a+b=x%26y. A null key or value makes URLEncoder throw NullPointerException.
			form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			// For an error status, getInputStream throws IOException, so no error body is
			// returned.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs even when writing or reading throws.
			connection.disconnect();
		}
	}
}
