/*
 * Gives a game one entry point to a platform SDK: initialization, activation, login, payment, role
 * reporting, logout, account center, floating window, exit and the Activity lifecycle. Most
 * user-facing calls check LxxdInterfaceCenter's isBate flag and route either to SimulationView or
 * to the real user and pay components, inside a Runnable passed to runMainThread. Results come
 * back through the *CallBack methods, which may first check with the server and then forward to
 * LxxdInterfaceCenter. Login state and server switches live in static LxxdConstant fields, and
 * URLs and ids come from propertiesData, which non-simulation initSDK dereferences at once.
 */
package com.garlador.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.garlador.common.Util.HttpTools;
import com.garlador.common.Util.InfoUtils;
import com.garlador.common.Util.LogUtils;
import com.garlador.common.Util.ProgressUtil;
import com.garlador.common.http.HttpCallback;
import com.garlador.common.http.Response;
import com.garlador.common.http.interfaces.ResultCallback;
import com.garlador.sdk.Entity.ActionSwitch;
import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.Entity.LxxdLoginEntity;
import com.garlador.sdk.Entity.PayData;
import com.garlador.sdk.Entity.RoleInfo;
import com.garlador.sdk.Interface.LxxdSDKActivityListener;
import com.garlador.sdk.Interface.LxxdSDKListener;
import com.garlador.sdk.components.LxxdSDKPayInterface;
import com.garlador.sdk.components.LxxdSDKUserInterface;
import com.garlador.sdk.platform.PlatformOperate;
import com.garlador.sdk.plugin.LogCenterInfo;
import com.garlador.sdk.plugin.lxPayPlugin;
import com.garlador.sdk.plugin.lxPushPlugin;
import com.garlador.sdk.plugin.lxSharePlugin;
import com.garlador.sdk.simulation.SimulationView;
import com.garlador.sdk.utils.PropertiesData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LxxdSDK {

	/**
	 * Shared instance, created on the first getInstance call and reused after that;
	 * registeCallBack and initLog read configuration through it.
	 */
	public static LxxdSDK lxxdSDK;
	public static LxxdSDK getInstance() {
		if (null == lxxdSDK) {
			lxxdSDK = new LxxdSDK();
		}
		return lxxdSDK;
	}
	/**
	 * Set only on the non-simulation path of initSDK, so it stays null in simulation mode.
	 */
	public String mVersionCode;
	/**
	 * The Activity given to initSDK; every dialog, toast, network call and log call here uses it,
	 * so these methods expect initSDK to have run first.
	 */
	private Activity context;
	/**
	 * Source of request URLs, ids and keys; the id getters at the bottom turn a null string into
	 * "".
	 */
	public PropertiesData propertiesData;

	public void lxxdActivityCallBack(LxxdSDKActivityListener activityListener){
		LxxdInterfaceCenter.getInstance().setActivityListener(activityListener);
	}

	public void lxxdSDKCallBack(LxxdSDKListener sdkListener){
		LxxdInterfaceCenter.getInstance().setSDKListener(sdkListener);
	}

	public void splashLogo(Activity activity) {
		LxxdInterfaceCenter.getInstance().splashLogo(activity);
	}

	public void initSDK(Activity activity,Bundle savedInstanceState, String VersionCode,boolean testModle) {
		LogUtils.doLog("示例游戏 - 初始化 - initSDK");
		context = activity;
		LxxdConstant.testModle = testModle;

		// A missing network only shows a toast; initialization carries on either way.
		if(!HttpTools.checkNetwork(context)){
			Toast.makeText(context, "网络未链接,请检查！", Toast.LENGTH_LONG).show();
		}
		// In simulation mode only SimulationView is initialized: no init log, activation request,
		// lxxdSDKInit, lifecycle onCreate or splash.
		if (LxxdInterfaceCenter.getInstance().isBate) {
			SimulationView.getInstance().simulationInit(context);
		} else {
			// Order on the real path: init log, store the version, start the asynchronous
			// activation request, initialize the channel, then run onCreate, which also shows the
			// splash logo.
			initLog();
			mVersionCode = VersionCode;
			doActivation(VersionCode);
			LxxdInterfaceCenter.getInstance().lxxdSDKInit(context);
			onCreate(savedInstanceState, context);
		}
	}

	/**
	 * 激活接口
	 */
	public void doActivation(String VersionCode) {
		// 参数
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("versionCode",VersionCode);
		// Posts versionCode to actionUrl through the doLogin helper. actionSwitch is replaced only
		// when the reply is successful with err_code 0; an HTTP failure, another code or a JSON
		// error leaves it as it was, which is null if activation never succeeded.
		PlatformOperate.newInstance().doLogin(context, propertiesData.getString("actionUrl"), map, new HttpCallback() {

			@Override
			public void onError(Throwable throwable) {
				LogUtils.doLog("启动接口失败"+throwable.getMessage());
			}

			@Override
			public void onComplete(Response response) {

				try {
					if(response.isSuccessful()){
						JSONObject json = new JSONObject(response.getBody());
						int code = json.getInt("err_code");
						if (code == 0) {
							JSONObject objJson = json.getJSONObject("data");
							LogUtils.doLog("启动接口string:"+objJson.toString());
							// actionSwitch is assigned before its fields are read, so if a later
							// key such as wv_switch is missing, the JSONException leaves a partly
							// filled switch in place.
							LxxdConstant.actionSwitch = new ActionSwitch();
							LxxdConstant.actionSwitch.setCsSwitch(objJson.getInt("cs_switch"));
							LxxdConstant.actionSwitch.setCsUrl(objJson.getString("cs_url"));
							LxxdConstant.actionSwitch.setGvSwitch(objJson.getInt("gv_switch"));
							LxxdConstant.actionSwitch.setUcSwitch(objJson.getInt("uc_switch"));
							LxxdConstant.actionSwitch.setUcUrl(objJson.getString("uc_url"));
							LxxdConstant.actionSwitch.setVfSwitch(objJson.getInt("vf_switch"));
							LxxdConstant.actionSwitch.setVouchWeb(objJson.getInt("vouch_web"));
							LxxdConstant.actionSwitch.setWvSwitch(objJson.getInt("wv_switch"));
						}
					}
				} catch (JSONException e) {
					LogUtils.doLog("启动接口失败"+e.getMessage());
				}
			}
		});
	}


	/**
	 * 分享
	 */
	public void doShare(String title ,String content,String url,String imagePath,String imageUrl) {
		// Passes the arguments unchanged to the share plugin together with the Activity stored by
		// initSDK.
		lxSharePlugin.getInstance().ShowShare(context, title, content, url, imagePath, imageUrl);
	}

	/**
	 * 角色信息上报
	 */
	public void sendRoleInfo(final RoleInfo roleInfo) {
		LogUtils.doLog("上报角色信息:" + InfoUtils.getInstance().getClassInfo(roleInfo));
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// In simulation mode only the simulation report runs; otherwise a non-null roleInfo
				// goes to the real component.
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationSendRoleInfo(roleInfo);
				} else if(roleInfo !=null ){
					LxxdSDKUserInterface.getInstance().sendRoleInfo(roleInfo);
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(run);
	}


	// 支付
	public void pay(final PayData payData) {
		// Checked before simulation mode too: without a stored login entity holding a non-empty
		// token, the call only shows a toast and returns, and no payCallBack is sent.
		if (LxxdConstant.loginEntity==null || TextUtils.isEmpty(LxxdConstant.loginEntity.getUserToken()) ) {
			LogUtils.doToasta(context, "请登录");
			return;
		}

		// Read before any request and written back after a successful order, so the product id
		// given to LxxdSDKPayInterface is the one present when pay was called.
		final String productId = payData.getProductId();
		Runnable rn = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationPay(payData);
				} else {
					// getUserUnionId returns "" rather than null. A trimmed value of "1" sends the
					// payment straight to the channel pay component, with no platform order.
					String unionId = getUserUnionId();
					if(unionId.trim().equals("1")){
						LxxdSDKPayInterface.getInstance().pay(payData);
					}else{
						// The web pay page is used only when activation returned vouch_web 1 and
						// the pay plugin has a pay class; otherwise a platform order is placed
						// first.
						if(LxxdConstant.actionSwitch != null && LxxdConstant.actionSwitch.getVouchWeb() == 1
								&& lxPayPlugin.getInstance().getPayClass()!=null){
							lxPayPlugin.getInstance().enterPayPage(context, payData.getProductId(), payData.getServerId(), payData.getUserRoleId(), payData.getExtra(), payData.getGameOrderId());
						}else{
							// Stored in the shared progressDialog field, which loginCallBack also
							// writes, so the callbacks below dismiss whichever dialog the field
							// holds at that moment.
							progressDialog = ProgressUtil.show(context, null, "平台下单...");
							// 支付下单
							PlatformOperate.newInstance().docharge(context, propertiesData.getString("gameOrderUrl"), payData, new HttpCallback() {

										@Override
										public void onError(Throwable throwable) {
											LogUtils.doLog("charge message:Throwable" + throwable.getMessage());
											ProgressUtil.dismiss(progressDialog);
											payCallBack(12, "下单失败");
										}

										@Override
										public void onComplete(Response response) {
											LogUtils.doLog("charge message:" + response.getCode() + "body:" + response.getBody());
											ProgressUtil.dismiss(progressDialog);
											// Every failure reports code 12. Example: body
											// {"err_code":0,"data":"abc"} sets platform data "abc"
											// and calls channel pay; {"err_code":3,"err_msg":"x"}
											// gives payCallBack(12, "x"); a non-2xx reply or bad
											// JSON gives payCallBack(12, "下单失败").
											if (response.isSuccessful()) {
												try {
													JSONObject jsonObject = new JSONObject(response.getBody());
													int code = jsonObject.getInt("err_code");
													if (code == 0) {
														String data = jsonObject.getString("data");
														payData.setPlatformData(data);
														payData.setProductId(productId);

														LxxdSDKPayInterface.getInstance().pay(payData);
													} else {
														payCallBack(12, jsonObject.getString("err_msg"));
													}
												} catch (JSONException e) {
													payCallBack(12, "下单失败");
												}
											} else {
												payCallBack(12, "下单失败");
											}
										}
									});
						}
					}
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(rn);
	}

	/**
	 * 登录
	 */
	public void login() {
		// Like logout, userCenter, exitGame and showWindow, the work is posted through
		// runMainThread, and the isBate check happens when the Runnable runs, not when the method
		// is called.
		LogUtils.doLog("lxxd 开始登陆");
		// 直接跳转登录
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationLogin();
				} else {
					LxxdSDKUserInterface.getInstance().login();
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(run);
	}

	/**
	 * 登录失败
	 */
	public void showReLoginPage() {
		// Not cancelable, so the user has to choose retry or exit; loginCallBack shows it after
		// any failed verification.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("登录失败");
		builder.setCancelable(false);
		builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog,
								int which) {
				// Retry starts the whole login flow again through login(), so simulation mode is
				// honoured here too.
				login();
				builder.create().dismiss();
			}
		});
		builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog,
								int which) {
				// The exit button finishes the Activity and then ends the app's own process.
				context.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0); // 常规java、c#的标准退出法，返回值为0代表正常退出
				ActivityManager manager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				manager.killBackgroundProcesses(context
						.getPackageName()); // 杀死该应用进程
			}
		});
		builder.create().show();
	}

	/**
	 * 注销
	 */
	public void logout() {
		LogUtils.doLog("lxxd 注销");
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationLogout();
				} else {
					LxxdSDKUserInterface.getInstance().logout();
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(run);
	}
	/**
	 * 用户中心
	 */
	public void userCenter() {
		LogUtils.doLog("lxxd 用户中心");
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationUserCenter();
				} else {
					LxxdSDKUserInterface.getInstance().accountCenter();
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(run);
	}

	/**
	 * 退出
	 */
	public void exitGame() {
		LogUtils.doLog("lxxd 退出游戏");
		Runnable runExit = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationExitGame();
				} else {
					LxxdSDKUserInterface.getInstance().exitGame();
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(runExit);
	}

	/**
	 * 悬浮窗 显示
	 */
	public void showWindow(final boolean isShow) {
		LogUtils.doLog("lxxd 悬浮窗控制");
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (LxxdInterfaceCenter.getInstance().isBate) {
					SimulationView.getInstance().simulationShowWindow(isShow);
				} else {
					LxxdSDKUserInterface.getInstance().showWindow(isShow);
				}
			}
		};
		LxxdInterfaceCenter.getInstance().runMainThread(run);
	}

	/**
	 * 渠道是否自带退出
	 */
	public boolean isExitGame() {
		// Unlike the other user calls, this runs right away on the caller's thread and returns the
		// answer directly.
		LogUtils.doLog("lxxd 判断渠道实现层是否自带退出");
		if (LxxdInterfaceCenter.getInstance().isBate) {
			return SimulationView.getInstance().isExitGame();
		} else {
			return LxxdSDKUserInterface.getInstance().isExitGame();
		}
	}

	/**
	 * Holds the progress dialog currently shown by pay or loginCallBack; each new show overwrites
	 * it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * 初始化回调
	 **/
	public void initCallBack(int code, String message) {
		LogUtils.doLog("lxxdSDKInitCallBack code = " + code);
		LxxdInterfaceCenter.getInstance().initCallBack(code, message);
	}

	/**
	 * 登录回调
	 **/
	public void loginCallBack(int code, String message, final Map<String, Object> params) {
		LogUtils.doLog("lxxdSDKLoginCallBak code = " + code);
		// Only code 4 starts server verification: params are posted to channelLoginVerifyUrl
		// before the game hears of it. Any other code is forwarded unchanged with a null entity.
		if (4 == code) {
			LogUtils.doLog("lxxdSDKLoginCallBak code 1111");
			// 第三方登录成功去校验
			progressDialog = ProgressUtil.show(context, null, "登录校验...");
				PlatformOperate.newInstance()
						.doLogin(context,propertiesData.getString("channelLoginVerifyUrl"),params,new HttpCallback() {

							@Override
							public void onError(final Throwable result) {
								ProgressUtil.dismiss(progressDialog);
								showReLoginPage();
								LogUtils.doToasta(context,"无法连接服务器");
							}

							@Override
							public void onComplete(Response result) {
								LogUtils.doLog("loging code:" + result.getCode() + "body:" + result.getBody());
								ProgressUtil.dismiss(progressDialog);
								if (result.isSuccessful()) {
									try {
										JSONObject jsonObject = new JSONObject(result.getBody());
										int code = jsonObject.getInt("err_code");
										// On err_code 0 a new loginEntity is built from the data
										// fields, code 4 goes to the game with that entity, and
										// the method returns. Every other result falls through to
										// the re-login dialog and the "无法连接服务器" toast, so an
										// err_msg or JSON error toast is followed by that second
										// toast.
										if (code == 0) {
											JSONObject jObj = jsonObject.getJSONObject("data");
											// This static entity is what pay checks for a token,
											// and logoutCallBack clears it.
											LxxdConstant.loginEntity = new LxxdLoginEntity();
											LxxdConstant.loginEntity.setUserToken(jObj.getString("lx_user_token"));
											LxxdConstant.loginEntity.setUserName(jObj.getString("lx_user_name"));
											LxxdConstant.loginEntity.setUserId(jObj.getString("lx_user_id"));
											LxxdConstant.loginEntity.setUserBindType(jObj.getString("lx_user_bindtype"));
											LxxdConstant.loginEntity.setUserGuest(jObj.getString("lx_user_guest"));
											LxxdConstant.loginEntity.setUserStatus(jObj.getString("lx_user_status"));
											LxxdInterfaceCenter.getInstance().loginCallBack(4,"登录成功",LxxdConstant.loginEntity);
											return;
										}
										LogUtils.doToasta(context,""+jsonObject.getString("err_msg"));
									}catch (JSONException e){
										LogUtils.doToasta(context,"json解析错误");
									}
								}
								showReLoginPage();
								LogUtils.doToasta(context,"无法连接服务器");
							}
						});
		} else {
			LxxdInterfaceCenter.getInstance().loginCallBack(code, message, null);
		}
	}


	/**
	 * 支付回调
	 **/
	public void payCallBack(int code, String message) {
		// Also used by pay's order callbacks to report code 12 failures.
		LxxdInterfaceCenter.getInstance().payCallBack(code, message);
	}

	/**
	 * 退出游戏回调
	 **/

	public void exitGameCallBack(int code, String message) {
		LxxdInterfaceCenter.getInstance().exitGameCallBack(code, message);
	}

	public void logoutCallBack(int code, String message) {
		// Code 9 clears the stored login, so pay refuses to go on until a new login succeeds; the
		// code is forwarded to the game either way.
		if (code == 9) {
			LxxdConstant.loginEntity = null;
		}
		LxxdInterfaceCenter.getInstance().logoutCallBack(code, message);
	}

	/**
	 * 注册打点回调
	 **/
	public void registeCallBack(int code, String message) {

		// For code 16 the message must be JSON with userId and userName. The register log joins
		// them with the configured game and union ids, and userId is also passed as accountId. Any
		// exception is only logged.
		if (code==16){
			try {
				JSONObject jsonObject = new JSONObject(message);
				LogUtils.doLog("注册成功" + message);
				LogUtils.doLog("注册成功json" + jsonObject.toString());
				Map<String, String> registerLog = new HashMap<String, String>();
				registerLog.put("gameId", getInstance().getGameId());
				registerLog.put("unionId", getInstance().getUserUnionId());
				registerLog.put("unionsubId", getInstance().getUserUnionSubId());
				registerLog.put("userId",jsonObject.getString("userId"));
				registerLog.put("userName",jsonObject.getString("userName"));

				registerLog(registerLog,jsonObject.getString("userId"));

			} catch (Exception e) {
				LogUtils.doLog("注册打点失败");
			}

		}
		// Runs for every code, including a code 16 whose register log failed.
		LxxdInterfaceCenter.getInstance().registeGameCallBack(code, message);
	}


	/**
	 * token失效
	 **/

	public void tokenExpire(int code, String message) {
		LxxdInterfaceCenter.getInstance().tokenExpire(code, message);
	}

	/***
	 * 渠道回调
	 ***/
	private void onCreate(Bundle savedInstanceState, Activity activity) {
		// Called only from the non-simulation path of initSDK: lifecycle dispatch first, then the
		// push plugin, then the splash logo.
		LxxdInterfaceCenter.getInstance().onCreate(savedInstanceState);
		lxPushPlugin.getInstance().onCreate(activity);
		splashLogo(activity);
	}

	public void onPause() {
		LxxdInterfaceCenter.getInstance().onPause();
	}

	public void onStart() {
		LxxdInterfaceCenter.getInstance().onStart();
	}

	public void onResume() {
		LxxdInterfaceCenter.getInstance().onResume();
		// new Handler() binds to the calling thread's Looper, so onResume must run on a Looper
		// thread such as the main one. The push tag with the union id is added 4000 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				lxPushPlugin.getInstance().addTag(LxxdApplication.getApplication(), getUserUnionId());
			}
		},4000);
	}

	public void onRestart() {
		LxxdInterfaceCenter.getInstance().onRestart();
	}

	public void onBackPressed() {
		LxxdInterfaceCenter.getInstance().onBackPtressed();
	}

	public void onNewIntent(Intent intent) {
		LxxdInterfaceCenter.getInstance().onNewIntent(intent);
	}

	public void onStop() {
		LxxdInterfaceCenter.getInstance().onStop();
	}

	public void onDestroy() {
		LxxdInterfaceCenter.getInstance().onDestroy();
		// The push plugin is shut down after the channel's onDestroy.
		lxPushPlugin.getInstance().onDestory();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LxxdInterfaceCenter.getInstance().onActivityResult(requestCode,resultCode,data);
	}

	public void onSaveInstanceState(Bundle outState) {
		LxxdInterfaceCenter.getInstance().onSaveInstanceState(outState);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		LxxdInterfaceCenter.getInstance().onConfigurationChanged(newConfig);
	}

	private void initLog(){
		Map<String, String> initLog = new HashMap<String, String>();
		// Uses the configured ids, so a missing value goes in as "". The reyun key is passed on
		// separately as the key argument.
		initLog.put("gameId", getInstance().getGameId());
		initLog.put("unionId", getInstance().getUserUnionId());
		initLog.put("unionsubId", getInstance().getUserUnionSubId());

		initLog(initLog, getInstance().getReyunKey());
	}

	public void createRoleLog (Map<String, String> createRoleLog){
		LogCenterInfo.getInstance().createRoleInfo(context, createRoleLog);
	}
	public void initLog (Map<String, String> initLog, String key){
		LogCenterInfo.getInstance().initLog(context, initLog, key);
	}
	public void loginLog(final Map<String, String> loginLog){
		LogCenterInfo.getInstance().loginLog(context, loginLog);
		// Only when the login log holds a serverId is that id added as a push tag, 4000 ms later,
		// on a Handler made on the calling thread.
		if(loginLog.containsKey("serverId")){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					lxPushPlugin.getInstance().addTag(LxxdApplication.getApplication(), loginLog.get("serverId"));
				}
			},4000);
		}
	}
	public void logoutLog(Map<String, String> logoutLog){
		LogCenterInfo.getInstance().logoutLog(context, logoutLog);
	}
	public void registerLog(Map<String, String> registerLog,String accountId){
		LogCenterInfo.getInstance().registerLog(context, registerLog ,accountId);
	}
	public void getServerList(Map<String, String> getServerList,ResultCallback resultCallback){
		LogCenterInfo.getInstance().getServerList(context, getServerList,resultCallback);
	}
	public void addServerList(Map<String, String> addServerList,ResultCallback resultCallback){
		LogCenterInfo.getInstance().addServerList(context, addServerList,resultCallback);
	}
	public String getGameId(){
		// The union and sub-union getters below follow the same rule, so their callers never get
		// null from them.
		String game_id = propertiesData.getString("game_id");
		if (game_id == null) {
			game_id = "";
		}
		return game_id;
	}
	public String getUserUnionId(){
		String user_unionid = propertiesData.getString("user_unionid");
		if (user_unionid == null) {
			user_unionid = "";
		}
		return user_unionid;
	}
	public String getUserUnionSubId(){
		String user_unionsubid = propertiesData.getString("user_unionsubid");
		if (user_unionsubid == null) {
			user_unionsubid = "";
		}
		return user_unionsubid;
	}
	public int getGameOrientation(){
		return propertiesData.getInt("gameOrientation");
	}

	public String getReyunKey(){
		return propertiesData.getString("reyunKey");
	}

}
