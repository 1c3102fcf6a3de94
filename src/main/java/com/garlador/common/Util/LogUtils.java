/*
 * The SDK's log and toast output: every log line goes to logcat under the tag "lxxd".
 */
package com.garlador.common.Util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {

	public static final String TAG = "lxxd";

	public static void doLog(String msg) {
		Log.d(TAG, msg);
	}

	public static void doToasta(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
