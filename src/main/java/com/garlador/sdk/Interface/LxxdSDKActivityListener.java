/*
 * The channel's side of the game activity's lifecycle, registered through
 * LxxdSDK.lxxdActivityCallBack.
 */
package com.garlador.sdk.Interface;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Receives the game activity's lifecycle calls one for one from LxxdInterfaceCenter. That class
 * calls a method only while a listener is registered, so an implementation sees no call made
 * before setActivityListener.
 */
public interface LxxdSDKActivityListener {

	void onCreate(Bundle savedInstanceState);

	void onPause();

	void onStart();

	void onResume();

	void onRestart();

	void onBackPressed();

	void onNewIntent(Intent intent);

	void onStop();

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onSaveInstanceState(Bundle bundle);

	void onConfigurationChanged(Configuration configuration);
}
