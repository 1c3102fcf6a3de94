/*
 * A channel's payment. getInstance makes the channel's class, found by name, on first use.
 */
package com.garlador.sdk.components;

import com.garlador.sdk.Entity.PayData;
import com.garlador.sdk.utils.ReflectUtil;

public abstract class IPay {

	public static final String payClass = "com.platform.sdk.ChannelPay";

	private static IPay instance = null;

	public static IPay getInstance() {
		if (instance == null) {
			instance = (IPay) ReflectUtil.newInstanceNoException(payClass, new Class[0]);
		}
		return instance;
	}

	public abstract void pay(PayData payData);
}
