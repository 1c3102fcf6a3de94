/*
 * Passes the SDK's pay call to the channel's payment.
 */
package com.garlador.sdk.components;

import com.garlador.sdk.Entity.PayData;

public class LxxdSDKPayInterface {

	private static LxxdSDKPayInterface instance = null;

	public static LxxdSDKPayInterface getInstance() {
		if (instance == null) {
			instance = new LxxdSDKPayInterface();
		}
		return instance;
	}

	public void pay(PayData payData) {
		IPay.getInstance().pay(payData);
	}
}
