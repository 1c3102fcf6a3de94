/*
 * Stand-in for the channel's SDK (its sign-in and billing): only the calls that com.platform.sdk
 * makes. Each answer is an event that reaches, later and on the main thread, the receivers
 * registered then, through their @Subscribe(event = N) methods: init 1, login 4 with a new
 * session id, logout 13, exit a confirm dialog giving 15 or 16, pay 8 (unpaid) with its order.
 * Calls before init throw AliNotInitException.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {

	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk sdk = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
	private boolean inited;

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		Log.i(TAG, "initSdk " + params);
		inited = true;
		send(1);
	}

	/**
	 * Shows no sign-in screen and checks nothing, unlike the channel's real SDK: it answers at
	 * once with event 4 and a random session id.
	 */
	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(13);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		new AlertDialog.Builder(activity).setTitle("渠道退出确认")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(15, "exit");
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(16, "cancel");
					}
				}).show();
	}

	/**
	 * Charges nothing and opens no pay screen, unlike the real SDK: every pay answers with event 8
	 * and an order built from cpOrderId and amount.
	 */
	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		Log.i(TAG, "pay " + params);
		send(8, new OrderInfo(String.valueOf(params.get("cpOrderId")), String.valueOf(params.get("amount"))));
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		Log.i(TAG, "submitRoleData " + params);
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!inited) {
			throw new AliNotInitException();
		}
	}

	private void send(final int event, final Object... args) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
					for (Method method : receiver.getClass().getDeclaredMethods()) {
						Subscribe subscribe = method.getAnnotation(Subscribe.class);
						if (subscribe != null && subscribe.event() == event && method.getParameterTypes().length == args.length) {
							try {
								method.setAccessible(true);
								method.invoke(receiver, args);
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						}
					}
				}
			}
		});
	}
}
