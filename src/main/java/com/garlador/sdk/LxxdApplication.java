/*
 * The app's Application: loads the settings into LxxdSDK and sets the simulation flag from them
 * before any activity starts, and hands its hooks to the channel's LxxdApplicationListener, found
 * by class name.
 */
package com.garlador.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garlador.sdk.Interface.LxxdApplicationListener;
import com.garlador.sdk.utils.PropertiesData;
import com.garlador.sdk.utils.ReflectUtil;

public class LxxdApplication extends Application {

	public static final String applicationClass = "com.platform.sdk.ChannelApplication";

	private static Application application;

	public static Application getApplication() {
		return application;
	}

	private LxxdApplicationListener applicationListener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		applicationListener = (LxxdApplicationListener) ReflectUtil.newInstanceNoException(applicationClass, new Class[0]);
		applicationListener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		PropertiesData propertiesData = new PropertiesData(this);
		LxxdSDK.getInstance().propertiesData = propertiesData;
		LxxdInterfaceCenter.getInstance().isBate = Boolean.parseBoolean(propertiesData.getString("isBate"));
		applicationListener.onProxyCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applicationListener.onProxyConfigurationChanged(newConfig);
	}
}
