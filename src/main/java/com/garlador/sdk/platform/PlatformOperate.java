/*
 * Requests to the platform server: each posts its parameters as form fields on a thread of its
 * own and hands the answer to its HttpCallback on the main thread.
 */
package com.garlador.sdk.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garlador.common.Util.InfoUtils;
import com.garlador.common.http.HttpCallback;
import com.garlador.common.http.Response;
import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.Entity.PayData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Each instance owns its own main-thread handler. newInstance makes a fresh instance per request,
 * so requests share no state.
 */
public class PlatformOperate {

	/**
	 * Applies to both connecting and reading, in milliseconds. A stalled request fails after about
	 * 10 s with an IOException that reaches onError.
	 */
	private static final int TIMEOUT = 10000;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static PlatformOperate newInstance() {
		return new PlatformOperate();
	}

	/**
	 * Posts params to url; a null value is left out.
	 */
	public void doLogin(Context context, final String url, final Map<String, Object> params, final HttpCallback callback) {
		// A new thread is started per request; the callback never runs on it, only through
		// mainHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Any HTTP status, 4xx and 5xx included, counts as complete. Only an
					// IOException is routed to onError; any other exception ends the thread with
					// no callback.
					final Response response = post(url, params);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onComplete(response);
						}
					});
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(e);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Places an order: every field of the pay data, with the logged-in user's id and token.
	 */
	public void docharge(Context context, String url, PayData payData, HttpCallback callback) {
		// getFields keeps declaration order, so the form follows PayData's field order, with the
		// two user fields appended last.
		Map<String, Object> params = InfoUtils.getInstance().getFields(payData);
		// Requires a login: while LxxdConstant.loginEntity is null, this throws
		// NullPointerException on the caller's thread before any request starts.
		params.put("userId", LxxdConstant.loginEntity.getUserId());
		params.put("userToken", LxxdConstant.loginEntity.getUserToken());
		doLogin(context, url, params, callback);
	}

	private Response post(String url, Map<String, Object> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// Null values are skipped, and every other value goes through String.valueOf; for
			// example, {price=6, extra=null} becomes price=6.
			if (entry.getValue() == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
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
			int code = connection.getResponseCode();
			// Below 400 the body comes from the input stream, otherwise from the error stream. The
			// error stream can be null, and then the body stays empty.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			// Decoded as UTF-8, whatever charset the server declares.
			return new Response(code, body.toString("UTF-8"));
		} finally {
			// Runs after the body is read and also on failure, releasing the connection either
			// way.
			connection.disconnect();
		}
	}
}
