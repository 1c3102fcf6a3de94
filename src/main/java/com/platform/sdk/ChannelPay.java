/*
 * Builds UCGameSdk payment parameters from the JSON platform data of a PayData and starts payment
 * on the activity stored by initParams. Any failure, whether malformed JSON, a missing key or an
 * SDK exception, is caught and reported to LxxdSDK as pay callback code 12 instead of being
 * thrown.
 */
package com.platform.sdk;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Entity.PayData;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.components.IPay;

import org.json.JSONObject;

public class ChannelPay extends IPay {
    public Activity context;

    public void initParams(Activity activity){
        context = activity;
    }

    @Override
    public void pay(PayData payData) {
        try {
            // getString throws when any of the seven keys is absent, so all must be present; their
            // values are passed on unchanged as strings.
            JSONObject payMessage = new JSONObject(payData.getPlatformData());
            LogUtils.doLog("pay message:"+payMessage.toString());
            String callbackInfo = payMessage.getString("callbackInfo");
            String amount = payMessage.getString("amount");
            String notifyUrl = payMessage.getString("notifyUrl");
            String cpOrderId = payMessage.getString("cpOrderId");
            String accountId = payMessage.getString("accountId");
            String signType = payMessage.getString("signType");
            String sign = payMessage.getString("sign");

            //构造出支付所需要的参数
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("callbackInfo",callbackInfo); //自定义参数
            sdkParams.put("notifyUrl",notifyUrl);       //回调的地址
            sdkParams.put("amount",amount);                   //金额
            sdkParams.put("cpOrderId",cpOrderId);       //订单号
            sdkParams.put("accountId",accountId);            //账户id
            sdkParams.put("signType",signType);                     //签名方式
            sdkParams.put("sign",sign);
            LogUtils.doLog("pay sdkParams:"+sdkParams.toString());
            // context must already be set through initParams, which ChannelActivityListenerImp
            // calls in onCreate.
            UCGameSdk.defaultSdk().pay(context,sdkParams);
        } catch (Exception e) {
            //充值异常
            LxxdSDK.getInstance().payCallBack(12,"支付异常");
            LogUtils.doLog(""+e.getMessage());
        }

    }
}
