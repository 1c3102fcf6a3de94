/*
 * Passes push service calls by reflection to the class named in pushClass, in lxSharePlugin's
 * way: a fresh object for each call, and any exception, a missing class included, only logged.
 */
package com.garlador.sdk.plugin;

import android.app.Activity;
import android.content.Context;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.utils.ReflectUtil;

public class lxPushPlugin {

	public static final String pushClass = "com.garlador.pushsdk.lxxdPush";
	private static final String mOnCreate = "onCreate";
	private static final String mAddTag = "addTag";
	private static final String mOnDestory = "onDestory";

	private static lxPushPlugin instance = null;

	public static lxPushPlugin getInstance() {
		if (instance == null) {
			instance = new lxPushPlugin();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		LogUtils.doLog("推送初始化");
		invoke(mOnCreate, new Class[]{Activity.class}, activity);
	}

	//添加标签
	public void addTag(Context context, String tag) {
		LogUtils.doLog("推送添加标签:" + tag);
		invoke(mAddTag, new Class[]{Context.class, String.class}, context, tag);
	}

	public void onDestory() {
		invoke(mOnDestory, new Class[0]);
	}

	private void invoke(String method, Class[] c, Object... args) {
		try {
			ReflectUtil.invokeNoException(pushClass, Class.forName(pushClass).newInstance(), method, c, args);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + e.getMessage());
		}
	}
}
