/*
 * Application-level proxy hooks that only log a simulation message at each step and keep no state.
 */
package com.platform.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Interface.LxxdApplicationListener;

public class ChannelApplication implements LxxdApplicationListener {
    @Override
    public void onProxyCreate(Application application) {
        // Nothing is initialised here; SDK setup happens later through the activity listener.
        LogUtils.doLog("母包Applicaiton模拟->onProxyCreate");

    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        LogUtils.doLog("母包Applicaiton模拟->onProxyAttachBaseContext");

    }

    @Override
    public void onProxyConfigurationChanged(Configuration base) {
        LogUtils.doLog("母包Applicaiton模拟->onProxyConfigurationChanged");

    }
}
