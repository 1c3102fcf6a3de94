/*
 * Drives MainActivity with isBate true, where SimulationView answers each SDK call with a dialog
 * or a toast, and checks which code each choice sends to the game. A test picks a dialog entry
 * with item(index) or a button with button(which), then counts the matching log lines. The entry's
 * position fixes the code: index 0 of the login dialog logs in, while 1 and 2 give codes 5 and 6.
 * Only the register test waits on the server.
 */
package com.example.lxxd_demo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.plugin.lxSharePlugin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every job with the settings' isBate true: SimulationView's dialogs stand in for the platform. */
public class SimulationModeTest extends AppTest {

	@Test
	public void startShowsTheInitDialogAndItsItemsGiveCodes1And2() {
		start(true);
		assertEquals("模拟初始化选项", title());
		item(0);
		assertEquals(1, logs("LxxdSDKInitCallBack code = 1").size());
		click("init");
		assertEquals("模拟初始化选项", title());
		item(1);
		assertEquals(1, logs("LxxdSDKInitCallBack code = 2").size());
	}

	@Test
	public void loginSendsTheAccountToTheEngine() {
		start(true);
		click("login");
		assertEquals("模拟登录", title());
		item(0);
		assertEquals("useId", LxxdConstant.loginEntity.getUserId());
		// The account reaches the engine as userId, an empty user name and 7, which is why two
		// bars sit together.
		assertEquals(1, logs("DataUserManager.NotifyAccount(useId||7)").size());
	}

	@Test
	public void failedAndCancelledLoginsGiveCodes5And6WithoutALogin() {
		start(true);
		// Login is called on the activity directly rather than through a click; each call opens a
		// new login dialog.
		activity.Login();
		idle();
		item(1);
		activity.Login();
		idle();
		item(2);
		assertEquals(1, logs("LxxdSDKLoginCallBack code = 5").size());
		assertEquals(1, logs("LxxdSDKLoginCallBack code = 6").size());
		assertNull(LxxdConstant.loginEntity);
		assertTrue(logs("NotifyAccount").isEmpty());
	}

	@Test
	public void logoutCode9ClearsTheLoginAndCode10KeepsIt() {
		start(true);
		click("login");
		item(0);
		click("logout");
		assertEquals("模拟注销", title());
		// Item 1 of the logout dialog gives code 10 and keeps the login; only item 0, code 9,
		// clears it.
		item(1);
		assertNotNull(LxxdConstant.loginEntity);
		activity.Logout();
		idle();
		item(0);
		assertNull(LxxdConstant.loginEntity);
		assertEquals(1, logs("LxxdSDKLogoutCakkBack code = 9").size());
	}

	@Test
	public void payNeedsALoginThenItsItemsGiveCodes11To13() {
		start(true);
		// Paying with no login gives only a toast: the latest dialog is still the init dialog that
		// start opened, so no pay dialog appeared.
		click("pay");
		assertEquals("请登录", toast());
		assertEquals("模拟初始化选项", title());
		click("login");
		item(0);
		// The pay dialog's items in order give codes 11, 12 and 13, so code = 11 + index.
		for (int i = 0; i < 3; i++) {
			click("pay");
			assertEquals("模拟支付", title());
			item(i);
			assertEquals(1, logs("LxxdSDKPayCallBack code = " + (11 + i)).size());
		}
	}

	@Test
	public void roleInfoUserCenterAndFloatingWindowShowTheirToasts() {
		start(true);
		click("sendrole");
		// toast() reads only the latest toast, so each check has to come right after its own
		// click.
		assertTrue(toast().startsWith("模拟角色上报信息 = "));
		assertTrue(toast().contains("roleName=亚瑟"));
		click("user_center");
		assertEquals("模拟打开用户中心", toast());
		click("showwindow");
		assertEquals("打开悬浮窗", toast());
	}

	@Test
	public void exitButtonBackKeyAndBackPressAskAndConfirmEndsTheApp() {
		start(true);
		click("exit");
		assertEquals("是否退出游戏？", title());
		button(BUTTON_NEGATIVE);
		// Cancelling the confirm sends no exit callback; the back key and onBackPressed each open
		// the same dialog again.
		assertTrue(logs("LxxdSDKExitGameCallBack").isEmpty());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		button(BUTTON_NEGATIVE);
		activity.onBackPressed();
		idle();
		assertEquals("是否退出游戏？", title());
		assertExits(new Runnable() {
			@Override
			public void run() {
				button(BUTTON_POSITIVE);
			}
		});
		assertEquals(1, logs("LxxdSDKExitGameCallBack code = 14").size());
		// Confirming logs code 14 once and finishes the activity, as well as calling
		// System.exit(0).
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareOpensTheChooserWithTheTexts() {
		start(true);
		click("bt_share");
		// The send intent's text holds only imagePath and imageUrl, so under lxxdShares' rule of
		// skipping empty texts, the content and url that the share button passes were empty.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("imagePath\nimageUrl", send.getStringExtra(Intent.EXTRA_TEXT));
		// initShare is expected to reach the share plugin without logging any Exception line.
		lxSharePlugin.getInstance().initShare(activity, "key", "secret");
		assertTrue(logs("Exception").isEmpty());
	}

	@Test
	public void registerCallbackPostsTheSdksAndTheGamesReports() throws InterruptedException {
		start(true);
		// Code 16 with the account JSON should post two register reports, both with accountId u16,
		// and pass code 16 on to the game.
		LxxdSDK.getInstance().registeCallBack(16, "{\"userId\":\"u16\",\"userName\":\"n16\"}");
		waitFor("registerLogUrl 上报成功:{\"err_code\":0,\"data\":{\"accountId\":\"u16\"", 2);
		assertEquals(1, logs("LxxdSDKRegisteGameCallBack code = 16").size());
	}

	@Test
	public void channelCallsReachTheGame() {
		start(true);
		click("login");
		item(0);
		// Each callback is called directly. "not json" makes the register report fail with 注册打点失败
		// while the game still gets code 16; code 9 clears the login, and 15 opens the exit
		// confirm.
		LxxdSDK.getInstance().initCallBack(2, "failed");
		LxxdSDK.getInstance().tokenExpire(17, "expired");
		LxxdSDK.getInstance().payCallBack(11, "paid");
		LxxdSDK.getInstance().loginCallBack(5, "failed", null);
		LxxdSDK.getInstance().registeCallBack(16, "not json");
		LxxdSDK.getInstance().logoutCallBack(9, "out");
		LxxdSDK.getInstance().exitGameCallBack(15, "ask");
		assertEquals(1, logs("LxxdSDKInitCallBack code = 2").size());
		assertEquals(1, logs("LxxdSDKTokenExpireCallBack code = 17").size());
		assertEquals(1, logs("LxxdSDKPayCallBack code = 11").size());
		assertEquals(1, logs("LxxdSDKLoginCallBack code = 5").size());
		assertEquals(1, logs("注册打点失败").size());
		assertEquals(1, logs("LxxdSDKRegisteGameCallBack code = 16").size());
		assertNull(LxxdConstant.loginEntity);
		assertEquals("是否退出游戏？", title());
	}

	@Test
	public void withoutNetworkInitShowsTheToast() {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Even in simulation mode the missing network gives the toast, and the init dialog still
		// opens.
		shadowOf(manager).setActiveNetworkInfo(null);
		start(true);
		assertTrue(ShadowToast.showedToast("网络未链接,请检查！"));
		assertEquals("模拟初始化选项", title());
	}
}
