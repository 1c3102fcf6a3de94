/*
 * Shared base for the Robolectric tests. Each test calls start to build MainActivity in a chosen
 * isBate mode, drives the UI through click, item and button, and reads results from dialogs,
 * toasts and the captured log; each of those three helpers runs the main looper after acting. The
 * platform server is started before each test class and left running. resetSdk tears the activity
 * down and nulls the static singletons after every test, so the next test builds them afresh
 * instead of inheriting the last one's login or switches.
 */
package com.example.lxxd_demo;

import android.app.AlertDialog;
import android.os.Looper;

import com.garlador.common.Util.Utils;
import com.garlador.sdk.Entity.LxxdConstant;
import com.garlador.sdk.LxxdInterfaceCenter;
import com.garlador.sdk.LxxdSDK;
import com.garlador.sdk.simulation.SimulationView;

import java.io.IOException;
import java.net.BindException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import platformserver.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the manifest joins it, with the platform server stand-in, and reads what it showed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@BeforeClass
	public static void startServer() throws IOException {
		// The catch treats an occupied port as a server that is already running, such as one
		// started by an earlier test class in this JVM, so the failure is ignored.
		try {
			PlatformServer.start(PlatformServer.PORT);
		} catch (BindException alreadyRunning) {
		}
	}

	@After
	public void resetSdk() {
		// The isDestroyed check keeps a test that already destroyed the activity, as
		// lifecycleReachesTheChannelsListener does, from driving it through destroy a second time.
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		// These statics hold the SDK singletons and the login and switch state. Clearing them
		// makes the next getInstance build new objects, so a login or a vouchWeb value set in one
		// test cannot leak into the next.
		LxxdSDK.lxxdSDK = null;
		LxxdInterfaceCenter.lxxdInterfaceCenter = null;
		SimulationView.simulationView = null;
		LxxdConstant.loginEntity = null;
		LxxdConstant.actionSwitch = null;
	}

	/** Starts MainActivity with the settings' mode replaced by the given one. */
	protected MainActivity start(boolean simulation) {
		// isBate is set before the activity is built, so setup already runs in the requested mode.
		LxxdInterfaceCenter.getInstance().isBate = simulation;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	protected void click(String idName) {
		activity.findViewById(Utils.getId(activity, idName)).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void later(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static String title() {
		return String.valueOf(shadowOf(dialog()).getTitle());
	}

	protected static void item(int index) {
		shadowOf(dialog()).clickOnItem(index);
		idle();
	}

	protected static void button(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static List<String> logs(String part) {
		List<String> found = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(part)) {
				found.add(item.msg);
			}
		}
		return found;
	}

	/** Runs the main thread until count log lines hold part, as answers come from the server. */
	protected static List<String> waitFor(String part, int count) throws InterruptedException {
		// Polls at most 250 times with 20 ms sleeps, about five seconds, because server answers
		// are only handled when idle() drains the main looper. The assert then needs exactly count
		// matches, so extra matching lines fail the test as well.
		for (int i = 0; i < 250 && logs(part).size() < count; i++) {
			idle();
			Thread.sleep(20);
		}
		assertEquals("log lines with " + part, count, logs(part).size());
		return logs(part);
	}

	/** Runs action, which must end the app through System.exit(0). */
	protected static void assertExits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// checkPermission is emptied so this manager allows everything else the test does; only
		// checkExit throws, which turns System.exit into an exception the test can catch.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("the app did not end");
		} catch (RuntimeException e) {
			Throwable cause = e;
			while (!(cause instanceof SecurityException)) {
				cause = cause.getCause();
			}
			assertEquals("exit 0", cause.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}
