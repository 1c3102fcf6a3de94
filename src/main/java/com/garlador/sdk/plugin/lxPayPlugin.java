/*
 * Opens the web pay page by reflection through the class named in payClass, in lxSharePlugin's
 * way; getPayClass tells whether that class is present.
 */
package com.garlador.sdk.plugin;

import android.content.Context;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.utils.ReflectUtil;

public class lxPayPlugin {

	public static final String payClass = "com.garlador.paysdk.lxxdPay";
	private static final String mEnterPayPage = "enterPayPage";

	private static lxPayPlugin instance = null;

	public static lxPayPlugin getInstance() {
		if (instance == null) {
			instance = new lxPayPlugin();
		}
		return instance;
	}

	/**
	 * The pay page class, or null when the app does not hold it.
	 */
	public Class getPayClass() {
		try {
			return Class.forName(payClass);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public void enterPayPage(Context context, String productId, String serverId, String roleId, String extra, String gameOrderId) {
		LogUtils.doLog("调起支付页面");
		try {
			Class[] c = new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class};
			ReflectUtil.invokeNoException(payClass, Class.forName(payClass).newInstance(),
					mEnterPayPage, c, context, productId, serverId, roleId, extra, gameOrderId);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + e.getMessage());
		}
	}
}
