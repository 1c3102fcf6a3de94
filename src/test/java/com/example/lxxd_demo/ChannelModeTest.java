package com.example.lxxd_demo;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.OrderInfo;

import com.ObnoTro.EvolutionM.R;
import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.Entity.LxxdLoginEntity;
import com.garlador.sdk.LxxdInterfaceCenter;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.utils.PropertiesData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every job with isBate false: com.platform.sdk on the channel SDK stand-in, and the platform server stand-in. */
public class ChannelModeTest extends AppTest {

	private void startChannel() throws InterruptedException {
		start(false);
		// Waiting for both lines means later clicks find the channel inited and
		// LxxdConstant.actionSwitch filled, which the pay and report tests read.
		waitFor("LxxdSDKInitCallBack code = 1", 1);
		waitFor("启动接口string", 1);
	}

	private void login() throws InterruptedException {
		startChannel();
		click("login");
		waitFor("DataUserManager.NotifyAccount(", 1);
	}

	@Test
	public void startReportsActivatesInitsTheChannelAndShowsTheSplash() throws InterruptedException {
		start(false);
		assertEquals(1, logs("母包Applicaiton模拟->onProxyCreate").size());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 1 of the content view is the splash logo laid over the layout; after 2000 ms of
		// looper time it has been removed, leaving one child.
		ImageView logo = (ImageView) content.getChildAt(1);
		assertEquals(R.drawable.lxxd_launcher_logo_port, shadowOf(logo.getDrawable()).getCreatedFromResId());
		later(2000);
		assertEquals(1, content.getChildCount());
		// The init report's answer carries gameId 1001 and the key from the server, and the
		// expected count of 1 also checks that start sent the report only once.
		waitFor("initLogUrl 上报成功:{\"err_code\":0,\"data\":{\"gameId\":\"1001\",\"key\":\"demo_reyun_key\"", 1);
		waitFor("LxxdSDKInitCallBack code = 1", 1);
		waitFor("启动接口string", 1);
		assertEquals(1, LxxdConstant.actionSwitch.getVfSwitch());
		assertEquals("http://127.0.0.1:18080/uc", LxxdConstant.actionSwitch.getUcUrl());
		assertEquals(1, logs("onCreate com.example.lxxd_demo.MainActivity").size());
	}

	@Test
	public void loginIsCheckedByTheServerAndReachesTheEngine() throws InterruptedException {
		login();
		LxxdLoginEntity entity = LxxdConstant.loginEntity;
		assertFalse(entity.getUserToken().isEmpty());
		// The engine receives userId|userName|7 as one string. It is compared against the stored
		// login entity rather than fixed text because the channel gives a new random session id on
		// each login.
		assertEquals("DataUserManager.NotifyAccount(" + entity.getUserId() + "|" + entity.getUserName() + "|7)",
				logs("NotifyAccount").get(0));
	}

	@Test
	public void refusedLoginCheckAsksToRetryAndRetryLogsIn() throws InterruptedException {
		startChannel();
		Map<String, Object> params = new HashMap<String, Object>();
		// An empty sid is expected to be refused by the server. Calling loginCallBack with code 4
		// directly skips the channel's login, so only that refusal is tested.
		params.put("sid", "");
		LxxdSDK.getInstance().loginCallBack(4, "登录成功", params);
		waitFor("loging code:200", 1);
		assertTrue(ShadowToast.showedToast("登录校验失败"));
		// showedToast finds the check failure anywhere in the run, while the latest toast is the
		// connection message shown after it.
		assertEquals("无法连接服务器", ShadowToast.getTextOfLatestToast());
		assertNull(LxxdConstant.loginEntity);
		assertEquals("登录失败", title());
		// The positive button of the 登录失败 dialog retries the login, which now goes through the
		// channel and reaches the engine.
		button(BUTTON_POSITIVE);
		waitFor("NotifyAccount", 1);
	}

	@Test
	public void payOrdersThenTheChannelAnswersUnpaid() throws InterruptedException {
		login();
		click("pay");
		// The channel answers every pay with event 8, and the test expects the game to get code
		// 13.
		waitFor("LxxdSDKPayCallBack code = 13 支付取消", 1);
		assertTrue(logs("pay {").get(0).contains("cpOrderId=游戏订单号"));

		// send is private in UCGameSdk, so reflection raises event 7 with order A of amount 1,
		// which the game should get as code 11 with that order id and amount.
		ReflectionHelpers.callInstanceMethod(UCGameSdk.defaultSdk(), "send", ClassParameter.from(int.class, 7),
				ClassParameter.from(Object[].class, new Object[]{new OrderInfo("A", "1")}));
		waitFor("LxxdSDKPayCallBack code = 11 'orderId':'A''orderAmount':'1'", 1);

		// With vouchWeb 1 the pay is expected to open the pay page instead of the channel: one pay
		// page log line and a second code 13.
		LxxdConstant.actionSwitch.setVouchWeb(1);
		click("pay");
		assertEquals(1, logs("pay page: product 商品id").size());
		assertEquals(2, logs("LxxdSDKPayCallBack code = 13").size());

		LxxdConstant.actionSwitch.setVouchWeb(0);
		// A token the server never issued is expected to make the order fail with code 12 and the
		// relogin message.
		LxxdConstant.loginEntity.setUserToken("not issued");
		click("pay");
		waitFor("LxxdSDKPayCallBack code = 12 登录已失效,请重新登录", 1);

		// The subclass changes only user_unionid, to " 1 " with its spaces; every other key still
		// comes from the settings file. The test expects a second charge message line and code 12
		// with the pay-error text.
		LxxdSDK.getInstance().propertiesData = new PropertiesData(activity) {
			@Override
			public String getString(String key) {
				return key.equals("user_unionid") ? " 1 " : super.getString(key);
			}
		};
		click("pay");
		assertEquals(2, logs("charge message").size());
		assertEquals(1, logs("LxxdSDKPayCallBack code = 12 支付异常").size());
	}

	@Test
	public void logoutClearsTheLogin() throws InterruptedException {
		login();
		click("logout");
		// The channel's logout answers with event 13; the test expects code 9 and the login
		// cleared.
		assertEquals(1, logs("LxxdSDKLogoutCakkBack code = 9").size());
		assertNull(LxxdConstant.loginEntity);
	}

	@Test
	public void roleInfoReachesTheChannel() throws InterruptedException {
		startChannel();
		click("sendrole");
		// roleLevel=11 is read from the params that UCGameSdk.submitRoleData logs.
		assertTrue(logs("submitRoleData").get(0).contains("roleLevel=11"));
	}

	@Test
	public void exitGoesThroughTheChannelsConfirm() throws InterruptedException {
		startChannel();
		click("exit");
		// Exit shows the channel's own confirm dialog. Its negative button gives event 16, which
		// should show the continue toast, and the back key opens the dialog again for the positive
		// button.
		assertEquals("渠道退出确认", title());
		button(BUTTON_NEGATIVE);
		assertEquals("放弃，继续游戏", ShadowToast.getTextOfLatestToast());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertExits(new Runnable() {
			@Override
			public void run() {
				button(BUTTON_POSITIVE);
			}
		});
		// Event 15 from the confirm is logged once as code 14.
		assertEquals(1, logs("LxxdSDKExitGameCallBack code = 14").size());
	}

	@Test
	public void reportsArePostedAndTheLoginReportTagsTheServer() throws InterruptedException {
		startChannel();
		// initLog is clicked once here and init was reported once at start, hence two success
		// lines for it and one for each other report.
		for (String button : new String[]{"initLog", "loginLog", "logoutLog", "rigsterLog", "createRoleLog"}) {
			click(button);
		}
		waitFor("initLogUrl 上报成功", 2);
		waitFor("loginLogUrl 上报成功", 1);
		waitFor("logoutLogUrl 上报成功", 1);
		waitFor("registerLogUrl 上报成功", 1);
		waitFor("createRoleLogUrl 上报成功", 1);
		// 4000 ms of looper time lets the delayed push tag run; after the login report the tag is
		// 77.
		later(4000);
		assertEquals(1, logs("addTag 77").size());
		// An empty map lacks gameId, so the server's refusal is logged as a failed logout report.
		LxxdSDK.getInstance().logoutLog(new HashMap<String, String>());
		waitFor("logoutLogUrl 上报失败:缺少gameId", 1);
	}

	@Test
	public void serverListGetReturnsWhatAddStored() throws InterruptedException {
		startChannel();
		click("addServerLog");
		waitFor("添加服务器：", 1);
		click("getServerListLog");
		// The list holds the 22 that addServerLog sent, so the server keeps it between the two
		// calls.
		waitFor("拉取服务器信息：{\"err_code\":0,\"data\":[\"22\"]}", 1);
	}

	@Test
	public void lifecycleReachesTheChannelsListener() throws InterruptedException {
		startChannel();
		later(4000);
		// With no login report the tag is 7. logs() matches by substring, so an addTag 77 line
		// would also be counted here.
		assertEquals(1, logs("addTag 7").size());
		// The test expects onActivityResult to bring a second init callback.
		activity.onActivityResult(0, Activity.RESULT_OK, null);
		waitFor("LxxdSDKInitCallBack code = 1", 2);
		controller.pause().stop().destroy();
		assertEquals(1, logs("onDestory").size());
		// Once the activity is destroyed, a login call must not log any login callback.
		LxxdSDK.getInstance().login();
		idle();
		assertTrue(logs("lxxdSDKLoginCallBak").isEmpty());
	}

	@Test
	public void launchBroughtToFrontFinishesAtOnce() {
		// With FLAG_ACTIVITY_BROUGHT_TO_FRONT on the launching intent, the activity is expected to
		// finish without calling initSdk and to log the repeat message.
		LxxdInterfaceCenter.getInstance().isBate = false;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		assertTrue(activity.isFinishing());
		assertTrue(logs("initSdk").isEmpty());
		assertEquals(1, logs("onResume is repeat activity!").size());
	}

	@Test
	public void withoutNetworkTheChannelOffersSettingsOrExit() throws InterruptedException {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// The current network info is kept so that it can be restored before the settings screen
		// returns its result.
		NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		start(false);
		assertTrue(ShadowToast.showedToast("网络未链接,请检查！"));
		assertEquals("网络未连接,请设置网络", shadowOf(dialog()).getMessage().toString());
		button(BUTTON_POSITIVE);
		// The positive button opens system settings for a result. Restoring the network and then
		// delivering that result lets init go ahead.
		Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("android.settings.SETTINGS", settings.getAction());
		shadowOf(manager).setActiveNetworkInfo(network);
		shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
		waitFor("LxxdSDKInitCallBack code = 1", 1);
		// With the network gone again, onActivityResult shows the same dialog, and its negative
		// button must end the app with exit code 0.
		shadowOf(manager).setActiveNetworkInfo(null);
		activity.onActivityResult(0, Activity.RESULT_OK, null);
		assertExits(new Runnable() {
			@Override
			public void run() {
				button(BUTTON_NEGATIVE);
			}
		});
	}
}
