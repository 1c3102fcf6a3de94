/*
 * Stand-in for the push service that lxPushPlugin reaches by reflection: it logs what it is
 * given under the tag "lxxdPush".
 */
package com.garlador.pushsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class lxxdPush {

	public void onCreate(Activity activity) {
		Log.i("lxxdPush", "onCreate " + activity.getClass().getName());
	}

	public void addTag(Context context, String tag) {
		Log.i("lxxdPush", "addTag " + tag);
	}

	public void onDestory() {
		Log.i("lxxdPush", "onDestory");
	}
}
