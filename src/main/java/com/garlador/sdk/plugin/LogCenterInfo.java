/*
 * Posts the game's reports (init, login, logout, register, create role) and its server list
 * requests to the platform server, each to its own URL from the settings. A report's answer is
 * only logged; a server list answer goes to the game's ResultCallback: onSuccess with the body
 * when err_code is 0, else onError.
 */
package com.garlador.sdk.plugin;

import android.content.Context;

import com.garlador.common.Util.LogUtils;
import com.garlador.common.http.HttpCallback;
import com.garlador.common.http.Response;
import com.garlador.common.http.interfaces.ResultCallback;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.platform.PlatformOperate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance with no state of its own. Every method looks up its URL in LxxdSDK's
 * propertiesData at call time, so the settings must be loaded before the first call.
 */
public class LogCenterInfo {

	private static LogCenterInfo instance = null;

	public static LogCenterInfo getInstance() {
		if (instance == null) {
			instance = new LogCenterInfo();
		}
		return instance;
	}

	public void initLog(Context context, Map<String, String> initLog, String key) {
		// Copies the caller's map before adding key, so the game's map is left unchanged; an
		// existing key entry is overwritten in the copy.
		Map<String, String> params = new HashMap<String, String>(initLog);
		params.put("key", key);
		report(context, "initLogUrl", params);
	}

	public void loginLog(Context context, Map<String, String> loginLog) {
		report(context, "loginLogUrl", loginLog);
	}

	public void logoutLog(Context context, Map<String, String> logoutLog) {
		report(context, "logoutLogUrl", logoutLog);
	}

	public void registerLog(Context context, Map<String, String> registerLog, String accountId) {
		// Same copy-then-add as initLog, here adding accountId.
		Map<String, String> params = new HashMap<String, String>(registerLog);
		params.put("accountId", accountId);
		report(context, "registerLogUrl", params);
	}

	public void createRoleInfo(Context context, Map<String, String> createRoleLog) {
		report(context, "createRoleLogUrl", createRoleLog);
	}

	public void getServerList(Context context, Map<String, String> getServerList, ResultCallback resultCallback) {
		post(context, "getServerListUrl", getServerList, resultCallback);
	}

	public void addServerList(Context context, Map<String, String> addServerList, ResultCallback resultCallback) {
		post(context, "addServerListUrl", addServerList, resultCallback);
	}

	/**
	 * The result only reaches the log, tagged with the URL key, whether the report succeeds or
	 * fails; the game is never told.
	 */
	private void report(Context context, final String urlKey, Map<String, String> params) {
		post(context, urlKey, params, new ResultCallback() {
			@Override
			public void onSuccess(String result) {
				LogUtils.doLog(urlKey + " 上报成功:" + result);
			}

			@Override
			public void onError(String error) {
				LogUtils.doLog(urlKey + " 上报失败:" + error);
			}
		});
	}

	private void post(Context context, String urlKey, Map<String, String> params, final ResultCallback resultCallback) {
		// Read on each request, so a settings change applies from the next call.
		String url = LxxdSDK.getInstance().propertiesData.getString(urlKey);
		// Widens the String map to the Object map that doLogin takes. The copy also keeps the
		// request apart from later changes to the caller's map, which is read on another thread.
		PlatformOperate.newInstance().doLogin(context, url, new HashMap<String, Object>(params), new HttpCallback() {
			@Override
			public void onError(Throwable throwable) {
				// Concatenation turns a null message into the text null, so onError never receives
				// a null string.
				resultCallback.onError("" + throwable.getMessage());
			}

			@Override
			public void onComplete(Response response) {
				try {
					JSONObject json = new JSONObject(response.getBody());
					// Both conditions must hold, a 2xx status and err_code 0; for example, a 200
					// with err_code 3 goes to onError. getInt throws JSONException when err_code
					// is missing or not a number, which lands in the catch below.
					if (response.isSuccessful() && json.getInt("err_code") == 0) {
						resultCallback.onSuccess(response.getBody());
					} else {
						// Prefers err_msg and falls back to the whole body when that key is
						// absent.
						resultCallback.onError(json.optString("err_msg", response.getBody()));
					}
				} catch (JSONException e) {
					// Reached when the body is not a JSON object or lacks a numeric err_code; for
					// example, a 502 with an HTML page gives the code, a space, then the page.
					resultCallback.onError(response.getCode() + " " + response.getBody());
				}
			}
		});
	}
}
