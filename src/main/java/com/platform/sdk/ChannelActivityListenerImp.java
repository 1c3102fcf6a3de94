/*
 * Relays the host activity's lifecycle to the UCGameSdk setup. A fresh create registers a
 * UcEventReceiver, gives the activity to ChannelPay when IPay holds one, and starts the network
 * check and SDK init through ChannelUser with the launch intent's pull-up data. A launch that only
 * brought an existing task to the front finishes the activity and sets mRepeatCreate, after which
 * every callback returns early. onDestroy unregisters the receiver that onCreate registered.
 */
package com.platform.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import cn.uc.gamesdk.UCGameSdk;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Interface.LxxdSDKActivityListener;
import com.garlador.sdk.components.IPay;

public class ChannelActivityListenerImp implements LxxdSDKActivityListener {

    private Activity context;
    private ChannelUser userImp;
    private UcEventReceiver receiver;
    /**
     * Set only in onCreate and never reset, so once true every lifecycle callback below does
     * nothing but log.
     */
    public boolean mRepeatCreate = false;

    public ChannelActivityListenerImp(ChannelUser user, Activity activity){
        userImp = user;
        context = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	int flags = context.getIntent().getFlags();
		// The duplicate instance is finished without creating or registering a receiver and
		// without starting SDK init.
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			mRepeatCreate = true;
			LogUtils.doLog("onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
			context.finish();
    	}else{
			receiver = new UcEventReceiver(context);
		    IPay pay = IPay.getInstance();
		    // Only a ChannelPay needs the activity, which its pay call passes to the SDK.
		    if(pay instanceof ChannelPay){
		        ((ChannelPay)pay).initParams(context);
		    }
		    userImp.ucNetworkAndInitUCGameSDK(getPullupInfo(context.getIntent()));

		    UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    	}
    }

    /**
     * Prefers the intent's data URI string, falling back to the "data" extra when that is null or
     * empty; a null intent gives null.
     */
    private String getPullupInfo(Intent intent) {
        String data = null;

        if (intent == null) {
            data = null;
        } else {
            data = intent.getDataString();

            if (TextUtils.isEmpty(data)) {
                data = intent.getStringExtra("data");
            }
        }

        return data;
    }

    @Override
    public void onPause() {
        if(mRepeatCreate){
            LogUtils.doLog("onPause is repeat activity!");
            return;
        }
    }

    @Override
    public void onStart() {
        if(mRepeatCreate){
            LogUtils.doLog("onStart is repeat activity!");
            return;
        }
    }

    @Override
    public void onResume() {
        if(mRepeatCreate){
            LogUtils.doLog("onResume is repeat activity!");
            return;
        }
    }

    @Override
    public void onRestart() {
        if(mRepeatCreate){
            LogUtils.doLog("onRestart is repeat activity!");
            return;
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        if(mRepeatCreate){
            LogUtils.doLog("onNewIntent is repeat activity!");
            return;
        }
        
    }

    @Override
    public void onStop() {
        if(mRepeatCreate){
            LogUtils.doLog("onStop is repeat activity!");
            return;
        }
    }

    @Override
    public void onDestroy() {
        if(mRepeatCreate){
            LogUtils.doLog("onDestroy is repeat activity!");
            return;
        }
        // Pairs with the registration in onCreate, which a repeat instance never made.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRepeatCreate) {
            LogUtils.doLog("onActivityResult is repeat activity!");
            return;
        } else {
            // Any activity result, including return from the settings screen ChannelUser opens,
            // reruns the network check and init, without pull-up data.
            userImp.ucNetworkAndInitUCGameSDK(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }
}
