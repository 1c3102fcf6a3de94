/*
 * Hosts the game as an Activity that forwards every lifecycle event to the LxxdSDK singleton and
 * reacts to the callbacks it sends back. onCreate registers the listener before calling initSDK,
 * so callbacks raised during initialisation already have a receiver. A login result is flattened
 * into a pipe-separated string and pushed to Unity, a registration result becomes a registerLog
 * report, and exit codes either end the process or fall back to the local ExitGame dialog. The
 * back key, the back button and the exit button all follow one rule: if isExitGame is true the SDK
 * handles the exit, otherwise ExitGame asks the player. onClick maps resource ids, looked up by
 * name, to SDK calls made with fixed data.
 */
package com.example.lxxd_demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ObnoTro.EvolutionM.R;
import com.garlador.common.Util.LogUtils;
import com.garlador.common.Util.Utils;
import com.garlador.common.http.interfaces.ResultCallback;
import com.garlador.sdk.Entity.LxxdLoginEntity;
import com.garlador.sdk.Entity.PayData;
import com.garlador.sdk.Entity.RoleInfo;
import com.garlador.sdk.Interface.LxxdSDKListener;
import com.garlador.sdk.LxxdSDK;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends AndroidState implements View.OnClickListener{
	/**
	 * Static handle to the running activity. It is assigned in onCreate, so it is null before the
	 * first onCreate and is overwritten by each later one.
	 */
	public static Activity mActivity = null;
	/**
	 * Bundle passed to onCreate, kept so the init button can repeat initSDK with the same state.
	 * It is null on a fresh launch.
	 */
	private Bundle bundle ;
	/**
	 * These buttons are assigned only in setButton; onClick identifies them by view id, not
	 * through these fields.
	 */
	private Button init,login,logout,pay,sendRole,showWindow,exitGame,userCenter,initLog,loginLog,logoutLog,createRoleLog,
	registerLog,addServerLog,getServerListLog,btShare;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		bundle = savedInstanceState;
		setContentView(R.layout.activity_main);
		setButton();
		// The listener must be registered before initSDK runs, or callbacks fired during
		// initialisation would have no receiver.
		setListener();
		LxxdSDK.getInstance().initSDK(this, bundle, "versionCode", true);
	}
	
	private void setListener() { 
		// One anonymous listener receives every SDK event. Callbacks with empty bodies ignore
		// their event entirely.
		LxxdSDK.getInstance().lxxdSDKCallBack(new LxxdSDKListener() {
			@Override
			public void LxxdSDKTokenExpireCallBack(int statusCode, String msg) {
			}
			
			@Override
			public void LxxdSDKRegisteGameCallBack(int statusCode, String registerInfo) {
				// 16: registration succeeded, report it with the new user's data
				if (statusCode == 16) {
                	try {
						// registerInfo must be JSON holding "userId" and "userName". Malformed
						// JSON or a missing key throws, the catch below swallows it, and no
						// registration report is sent.
						JSONObject jsonObject = new JSONObject(registerInfo);
						// The gameId and union ids come from the SDK's current state, and the user
						// fields come from the callback payload.
						Map<String,String> logParams = new HashMap<String, String>();
						logParams.put("gameId", LxxdSDK.getInstance().getGameId());
						logParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
						logParams.put("unionsubId", LxxdSDK.getInstance().getUserUnionSubId());
						logParams.put("userId", jsonObject.getString("userId"));
						logParams.put("userName", jsonObject.getString("userName"));
						// The user id is sent twice: once inside the map and once as the separate
						// second argument.
						LxxdSDK.getInstance().registerLog(logParams, jsonObject.getString("userId"));
					} catch (Exception e) {
					}
                }
			}
			
			@Override
			public void LxxdSDKPayCallBack(int statusCode, String payInfo) {
			}
			
			@Override
			public void LxxdSDKLogoutCakkBack(int statusCode, String logoutInfo) {
			}
			
			@Override
			public void LxxdSDKLoginCallBack(int statusCode,String loginInfo, LxxdLoginEntity entity) {
				// 4: login succeeded, pass "userId|userName|unionId" to Unity
				if(4 == statusCode){
					if(entity !=null){
						// Every slot is always present even when a value is null. For example,
						// userId "1001" with a null userName and unionId "u7" gives "1001||u7", so
						// the receiver can always split the string into three fields.
						String name = entity.getUserId();
						if(entity.getUserName()!=null){
							name += "|"+entity.getUserName();
						}else{
							name += "|";
						}
						
						if(LxxdSDK.getInstance().getUserUnionId()!=null){
							name+="|"+LxxdSDK.getInstance().getUserUnionId();
						}else{
							name+="|";
						}
						// Delivers the string to Unity's NotifyAccount method on the
						// DataUserManager object. Nothing is sent when statusCode is not 4 or the
						// entity is null.
						UnityPlayer.UnitySendMessage("DataUserManager", "NotifyAccount", name);
					}
				}
			}
			
			@Override
			public void LxxdSDKInitCallBack(int statusCode, String initInfo) {
			}
			
			@Override
			public void LxxdSDKExitGameCallBack(int code, String exitInfo) {
				// 14: exit confirmed by the SDK, 15: show the game's own exit dialog
				if(code == 14){
					// Finishes the activity and then ends the whole process, so no further game
					// code runs afterwards.
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
					am.killBackgroundProcesses(getPackageName());
				}else if(code == 15){
					ExitGame();
				}
			}
		});	
	}
	public void ExitGame(){
		// The builder is final so the anonymous negative-button listener can refer to it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否退出游戏？");
		// Not cancelable, so back presses and outside taps do not close the dialog; only the two
		// buttons do.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Confirming follows the same shutdown sequence as exit code 14.
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				am.killBackgroundProcesses(getPackageName());				
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Public entry points that pass straight through to the SDK; nothing in this class calls them.
	 */
	public void Login(){
		LxxdSDK.getInstance().login();
	}
	
	public void ShowReLoginPage(){
		LxxdSDK.getInstance().showReLoginPage();
	}
	
	public void Logout(){
		LxxdSDK.getInstance().logout();
	}
	
	/**
	 * Each lifecycle override calls super first and then forwards the same event to the SDK, so
	 * the SDK sees events after the Activity has processed them.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		LxxdSDK.getInstance().onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LxxdSDK.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LxxdSDK.getInstance().onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LxxdSDK.getInstance().onRestart();
	}

	@Override
	public void onBackPressed() {
		// The SDK is told about the back press first, and only then is it asked whether it will
		// handle the exit itself.
		LxxdSDK.getInstance().onBackPressed();
		if(LxxdSDK.getInstance().isExitGame()){
			LxxdSDK.getInstance().exitGame();
		}else{
			ExitGame();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled here without calling super, using the same SDK-first exit rule
		// as onBackPressed. Returning false reports the event as not consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			LxxdSDK.getInstance().onBackPressed();
			if(LxxdSDK.getInstance().isExitGame()){
				LxxdSDK.getInstance().exitGame();
			}else{
				ExitGame();
			}
			return false;
		}else{
			// All other keys keep the default Activity behaviour.
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LxxdSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LxxdSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LxxdSDK.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LxxdSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LxxdSDK.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LxxdSDK.getInstance().onConfigurationChanged(newConfig);
	}
	/**
	 * Ids are resolved by resource name through Utils.getId, so the layout must define every name
	 * used here, including "rigsterLog" spelled as written. If a name resolves to no view,
	 * findViewById returns null and the setOnClickListener call below throws.
	 */
	private void setButton() {
		init = (Button) findViewById(Utils.getId(getApplicationContext(), "init"));
		login = (Button) findViewById(Utils.getId(getApplicationContext(), "login"));
		logout = (Button) findViewById(Utils.getId(getApplicationContext(), "logout"));
		pay = (Button) findViewById(Utils.getId(getApplicationContext(), "pay"));
		sendRole = (Button) findViewById(Utils.getId(getApplicationContext(), "sendrole"));
		showWindow = (Button) findViewById(Utils.getId(getApplicationContext(), "showwindow"));
		exitGame = (Button) findViewById(Utils.getId(getApplicationContext(), "exit"));
		userCenter = (Button) findViewById(Utils.getId(getApplicationContext(), "user_center"));
		initLog = (Button) findViewById(Utils.getId(getApplicationContext(), "initLog"));
		loginLog = (Button) findViewById(Utils.getId(getApplicationContext(), "loginLog"));
		logoutLog = (Button) findViewById(Utils.getId(getApplicationContext(), "logoutLog"));
		createRoleLog = (Button) findViewById(Utils.getId(getApplicationContext(), "createRoleLog"));
		registerLog = (Button) findViewById(Utils.getId(getApplicationContext(), "rigsterLog"));
		getServerListLog = (Button) findViewById(Utils.getId(getApplicationContext(), "getServerListLog"));
		addServerLog = (Button) findViewById(Utils.getId(getApplicationContext(), "addServerLog"));
		btShare = (Button) findViewById(Utils.getId(getApplicationContext(), "bt_share"));
		init.setOnClickListener(this);
		login.setOnClickListener(this);
		logout.setOnClickListener(this);
		pay.setOnClickListener(this);
		sendRole.setOnClickListener(this);
		showWindow.setOnClickListener(this);
		exitGame.setOnClickListener(this);
		userCenter.setOnClickListener(this);
		initLog.setOnClickListener(this);
		loginLog.setOnClickListener(this);
		logoutLog.setOnClickListener(this);
		createRoleLog.setOnClickListener(this);
		registerLog.setOnClickListener(this);
		getServerListLog.setOnClickListener(this);
		addServerLog.setOnClickListener(this);
		btShare.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each branch looks up its id by name again and compares it with the clicked view's id.
		// The first match wins, and ids that match no branch are ignored.
		int id =v.getId();
		if(id == Utils.getId(getApplicationContext(), "init")){
			// Runs initialisation again with the bundle saved in onCreate.
			LxxdSDK.getInstance().initSDK(this, bundle, "versionCode", true);
		}else if(id == Utils.getId(getApplicationContext(), "login")){
			LxxdSDK.getInstance().login();
		}else if(id ==Utils.getId(getApplicationContext(), "logout")){
			LxxdSDK.getInstance().logout();
		}else if(id == Utils.getId(getApplicationContext(), "pay")){
			// Every PayData field is filled with a fixed descriptive string before pay is called.
			PayData p = new PayData();
			p.setBuyNum("购买数量");
			p.setCoinNum("虚拟币余额");
			p.setCurrency("钻石");
			p.setExtra("透传收据");
			p.setPrice("价格");
			p.setProductDesc("商品描述");
			p.setProductId("商品id");
			p.setProductName("商品名称");
			p.setRate("兑换比例");
			p.setServerId("服务器id");
			p.setGameOrderId("游戏订单号");
			p.setUserRoleId("角色id");
			p.setUserRoleName("角色名");
			p.setServerName("服务器名称");
			p.setVipGrade("vip等级");
			p.setUserPartyName("工会名称");
			p.setRoleGrade("角色等级");
			LxxdSDK.getInstance().pay(p);
		}else if(id == Utils.getId(getApplicationContext(), "sendrole")){
			// RoleInfo is filled with fixed values; type "1" is passed as it stands.
			RoleInfo info = new RoleInfo();
			info.setType("1");
			info.setRoleId("1111");
			info.setRoleName("亚瑟");
			info.setRoleLevel("11");
			info.setZoneId("11");
			info.setZoneName("11");
			info.setBalance("11");
			info.setVip("11");
			info.setPartyName("partyName");
			info.setRoleCTime("roleCTime");
			info.setRoleLevelTime("roleLevelTime");
			LxxdSDK.getInstance().sendRoleInfo(info);
		}else if(id == Utils.getId(getApplicationContext(), "user_center")){
			LxxdSDK.getInstance().userCenter();
		}else if(id  == Utils.getId(getApplicationContext(), "exit")){
			// Uses the same rule as the back key: the SDK exits if it claims the exit, otherwise
			// the local dialog asks the player.
			if(LxxdSDK.getInstance().isExitGame()){				
				LxxdSDK.getInstance().exitGame();
			}else{
				ExitGame();
			}
		}else if(id == Utils.getId(getApplicationContext(), "showwindow")){
			LxxdSDK.getInstance().showWindow(true);
		}else if(id  == Utils.getId(getApplicationContext(), "initLog")){
			// The init report carries only the game and union ids, and getReyunKey supplies the
			// separate second argument.
			Map<String,String> initParams = new HashMap<String, String>();
			initParams.put("gameId", LxxdSDK.getInstance().getGameId());
			initParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			initParams.put("unionsubId", LxxdSDK.getInstance().getUserUnionSubId());
			LxxdSDK.getInstance().initLog(initParams, LxxdSDK.getInstance().getReyunKey());
		}else if(id == Utils.getId(getApplicationContext(), "loginLog")){
			// Login and logout reports mix ids read from the SDK with fixed literal role, server
			// and user ids. The serverId is "77" here and "33" in the logout report.
			Map<String,String> loginParams = new HashMap<String, String>();
			loginParams.put("gameId", LxxdSDK.getInstance().getGameId());
			loginParams.put("roleId", "22");
			loginParams.put("serverId","77" );
			loginParams.put("unionsubId",LxxdSDK.getInstance().getUserUnionSubId() );
			loginParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			loginParams.put("userId","66" );
			LxxdSDK.getInstance().loginLog(loginParams);
		}else if(id == Utils.getId(getApplicationContext(), "logoutLog")){
			Map<String,String> logoutParams = new HashMap<String, String>();
			logoutParams.put("gameId", LxxdSDK.getInstance().getGameId());
			logoutParams.put("roleId", "22");
			logoutParams.put("serverId","33" );
			logoutParams.put("unionsubId",LxxdSDK.getInstance().getUserUnionSubId() );
			logoutParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			logoutParams.put("userId","66" );
			LxxdSDK.getInstance().logoutLog(logoutParams);
		}else if(id ==Utils.getId(getApplicationContext(), "rigsterLog")){
			// Unlike the registration callback, this report uses fixed user values and "11" as the
			// separate id argument.
			Map<String,String> registerParams = new HashMap<String, String>();
			registerParams.put("gameId", LxxdSDK.getInstance().getGameId());
			registerParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			registerParams.put("unionsubId", LxxdSDK.getInstance().getUserUnionSubId());
			registerParams.put("userId", "44");
			registerParams.put("userName", "55");
			LxxdSDK.getInstance().registerLog(registerParams, "11");
		}else if(id == Utils.getId(getApplicationContext(), "createRoleLog")){
			// The create-role report is the only one that carries both roleName and userName.
			Map<String,String> createRoleParams = new HashMap<String, String>();
			createRoleParams.put("gameId", LxxdSDK.getInstance().getGameId());
			createRoleParams.put("roleId", "22");
			createRoleParams.put("roleName", "33");
			createRoleParams.put("serverId", "44");
			createRoleParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			createRoleParams.put("unionsubId", LxxdSDK.getInstance().getUserUnionSubId());
			createRoleParams.put("userId", "77");
			createRoleParams.put("userName", "88");
			LxxdSDK.getInstance().createRoleLog(createRoleParams);
		}else if(id == Utils.getId(getApplicationContext(), "addServerLog")){
			Map<String,String> serverAddParams = new HashMap<String, String>();
			serverAddParams.put("gameId", LxxdSDK.getInstance().getGameId());
			serverAddParams.put("serverId", "22");
			serverAddParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			serverAddParams.put("userId", "33");
			serverAddParams.put("userToken", "44");
			// The request is asynchronous. Its outcome only reaches the log through
			// ResultCallback, and this activity's state is never changed by it.
			LxxdSDK.getInstance().addServerList(serverAddParams, new ResultCallback() {
				
				@Override
				public void onSuccess(String result) {
					LogUtils.doLog("添加服务器："+result);
				}
				
				@Override
				public void onError(String error) {
					LogUtils.doLog(""+error);
				}
			});
		}else if(id == Utils.getId(getApplicationContext(), "getServerListLog")){
			Map<String,String> serverGetParams = new HashMap<String, String>();
			serverGetParams.put("gameId", LxxdSDK.getInstance().getGameId());
			serverGetParams.put("unionId", LxxdSDK.getInstance().getUserUnionId());
			serverGetParams.put("userId", "33");
			serverGetParams.put("userToken", "44");
			// Same callback pattern as addServerList; the fetched server data is logged, not
			// stored.
			LxxdSDK.getInstance().getServerList(serverGetParams, new ResultCallback() {
				
				@Override
				public void onSuccess(String result) {
					LogUtils.doLog("拉取服务器信息："+result);
				}
				
				@Override
				public void onError(String error) {
					LogUtils.doLog(""+error);
				}
			});
		}else if(id == Utils.getId(getApplicationContext(), "bt_share")){
			// Calls doShare with the first three arguments empty and the last two as fixed
			// strings.
			LxxdSDK.getInstance().doShare("", "", "", "imagePath", "imageUrl");
		}
	}
}
