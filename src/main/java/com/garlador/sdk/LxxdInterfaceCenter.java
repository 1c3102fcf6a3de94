/*
 * The SDK's switchboard: holds the simulation flag isBate, the game's LxxdSDKListener and the
 * channel's LxxdSDKActivityListener. Each *CallBack logs its result and hands it to the game's
 * listener; each lifecycle call goes to the activity listener where one is registered.
 */
package com.garlador.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ObnoTro.EvolutionM.R;
import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Entity.LxxdLoginEntity;
import com.garlador.sdk.Interface.LxxdSDKActivityListener;
import com.garlador.sdk.Interface.LxxdSDKListener;
import com.garlador.sdk.components.IUser;
import com.garlador.sdk.components.LxxdSDKUserInterface;
import com.garlador.sdk.utils.ReflectUtil;

/**
 * The result methods pass to sdkListener without a null check, so setSDKListener must run before
 * any step reports a result. The lifecycle methods instead check activityListener and do nothing
 * while it is null.
 */
public class LxxdInterfaceCenter {

	/**
	 * Class name of the channel's IUser, made at lxxdSDKInit; the class needs a constructor that
	 * takes an Activity.
	 */
	public static final String userClass = "com.platform.sdk.ChannelUser";
	/**
	 * Milliseconds that the splash logo stays up before the posted removal runs.
	 */
	private static final int SPLASH_TIME = 2000;

	/**
	 * Created by the first getInstance call and returned by every later call; because it is
	 * public, it can also be read or replaced directly.
	 */
	public static LxxdInterfaceCenter lxxdInterfaceCenter;

	public static LxxdInterfaceCenter getInstance() {
		if (null == lxxdInterfaceCenter) {
			lxxdInterfaceCenter = new LxxdInterfaceCenter();
		}
		return lxxdInterfaceCenter;
	}

	/**
	 * True runs every platform screen as a SimulationView dialog; LxxdApplication sets it from
	 * the settings.
	 */
	public boolean isBate;

	private LxxdSDKListener sdkListener;
	private LxxdSDKActivityListener activityListener;
	/**
	 * Bound to the main looper, so runMainThread jobs and the splash removal run on the UI thread,
	 * whichever thread posts them.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public void setSDKListener(LxxdSDKListener sdkListener) {
		this.sdkListener = sdkListener;
	}

	public void setActivityListener(LxxdSDKActivityListener activityListener) {
		this.activityListener = activityListener;
	}

	/**
	 * Queues the runnable and returns at once; it runs later even when called from the main thread
	 * itself.
	 */
	public void runMainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	/**
	 * Makes the channel user with the activity; its constructor registers the channel's activity
	 * listener.
	 */
	public void lxxdSDKInit(Activity activity) {
		// The Activity class array selects the one-argument constructor. If the object made is not
		// an IUser, the cast throws ClassCastException.
		IUser user = (IUser) ReflectUtil.newInstanceNoException(userClass, new Class[]{Activity.class}, activity);
		// Until this runs, LxxdSDKUserInterface holds no user, and each of its calls reaches a
		// null field.
		LxxdSDKUserInterface.getInstance().setUser(user);
	}

	/**
	 * Shows the launcher logo for the game's orientation over the activity for a moment.
	 */
	public void splashLogo(Activity activity) {
		// Added over the content view with MATCH_PARENT in both directions, so it covers the
		// game's view while it shows.
		final ImageView logo = new ImageView(activity);
		logo.setScaleType(ImageView.ScaleType.FIT_XY);
		// An orientation of 1 picks the _port drawable; any other value gives the _land one.
		logo.setImageResource(LxxdSDK.getInstance().getGameOrientation() == 1
				? R.drawable.lxxd_launcher_logo_port : R.drawable.lxxd_launcher_logo_land);
		activity.addContentView(logo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Removal runs on the main thread after SPLASH_TIME (2000 ms) and asks the logo for its
		// parent at that moment. The logo must still be attached then, or getParent returns null
		// and the removal throws.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) logo.getParent()).removeView(logo);
			}
		}, SPLASH_TIME);
	}

	/**
	 * Each result method logs first and then calls sdkListener directly, so the log line appears
	 * even if a null listener then throws. The call reaches the game on the caller's thread, with
	 * no switch to the main thread.
	 */
	public void initCallBack(int code, String message) {
		LogUtils.doLog("LxxdSDKInitCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKInitCallBack(code, message);
	}

	public void loginCallBack(int code, String message, LxxdLoginEntity entity) {
		LogUtils.doLog("LxxdSDKLoginCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKLoginCallBack(code, message, entity);
	}

	public void logoutCallBack(int code, String message) {
		LogUtils.doLog("LxxdSDKLogoutCakkBack code = " + code + " " + message);
		sdkListener.LxxdSDKLogoutCakkBack(code, message);
	}

	public void payCallBack(int code, String message) {
		LogUtils.doLog("LxxdSDKPayCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKPayCallBack(code, message);
	}

	public void exitGameCallBack(int code, String message) {
		LogUtils.doLog("LxxdSDKExitGameCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKExitGameCallBack(code, message);
	}

	public void registeGameCallBack(int code, String message) {
		LogUtils.doLog("LxxdSDKRegisteGameCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKRegisteGameCallBack(code, message);
	}

	/**
	 * Logs and forwards the same way as the other results; the game receives it through
	 * LxxdSDKTokenExpireCallBack.
	 */
	public void tokenExpire(int code, String message) {
		LogUtils.doLog("LxxdSDKTokenExpireCallBack code = " + code + " " + message);
		sdkListener.LxxdSDKTokenExpireCallBack(code, message);
	}

	/**
	 * Lifecycle forwards do nothing while no activity listener is registered. Calls made before
	 * setActivityListener are dropped, not queued.
	 */
	public void onCreate(Bundle savedInstanceState) {
		if (activityListener != null) {
			activityListener.onCreate(savedInstanceState);
		}
	}

	public void onPause() {
		if (activityListener != null) {
			activityListener.onPause();
		}
	}

	public void onStart() {
		if (activityListener != null) {
			activityListener.onStart();
		}
	}

	public void onResume() {
		if (activityListener != null) {
			activityListener.onResume();
		}
	}

	public void onRestart() {
		if (activityListener != null) {
			activityListener.onRestart();
		}
	}

	public void onBackPtressed() {
		if (activityListener != null) {
			activityListener.onBackPressed();
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityListener != null) {
			activityListener.onNewIntent(intent);
		}
	}

	public void onStop() {
		if (activityListener != null) {
			activityListener.onStop();
		}
	}

	public void onDestroy() {
		if (activityListener != null) {
			activityListener.onDestroy();
		}
	}

	/**
	 * Passes the request code, result code and data to the channel unchanged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityListener != null) {
			activityListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (activityListener != null) {
			activityListener.onSaveInstanceState(outState);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (activityListener != null) {
			activityListener.onConfigurationChanged(newConfig);
		}
	}
}
