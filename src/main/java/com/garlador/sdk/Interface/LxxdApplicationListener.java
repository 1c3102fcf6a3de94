/*
 * The channel's side of the Application, called by LxxdApplication.
 */
package com.garlador.sdk.Interface;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface LxxdApplicationListener {

	void onProxyAttachBaseContext(Context base);

	void onProxyCreate(Application application);

	void onProxyConfigurationChanged(Configuration base);
}
