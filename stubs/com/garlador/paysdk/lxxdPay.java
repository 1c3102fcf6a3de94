/*
 * Stand-in for the web pay page that lxPayPlugin opens by reflection (a billing service): it logs
 * the order and answers unpaid, code 13.
 */
package com.garlador.paysdk;

import android.content.Context;
import android.util.Log;

import com.garlador.sdk.LxxdSDK;

public class lxxdPay {

	public void enterPayPage(Context context, String productId, String serverId, String roleId, String extra, String gameOrderId) {
		Log.i("lxxdPay", "pay page: product " + productId + ", server " + serverId + ", role " + roleId
				+ ", order " + gameOrderId);
		LxxdSDK.getInstance().payCallBack(13, "支付取消");
	}
}
