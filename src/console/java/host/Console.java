/*
 * The start, playing the host's part: starts the platform server stand-in, then runs the app
 * under Robolectric, the Android host here, in simulation or channel mode, and reads commands
 * from standard input, one a line:
 *   click <id name>      tap a demo button, e.g. click login
 *   item <n>             tap item n of the dialog on top
 *   button yes|no        tap the dialog's positive or negative button
 *   back                 press back; key back gives the back key instead
 *   call <method> [int]  call a public method that the engine calls, e.g. call MonitorBatteryState
 * After each it prints what the app showed: new log lines, toasts, dialogs and started activities.
 */
package host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.example.lxxd_demo.MainActivity;
import com.garlador.common.Util.Utils;
import com.garlador.sdk.LxxdInterfaceCenter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import platformserver.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Console {

	public static void main(String[] args) throws Exception {
		System.setProperty("lxxd.mode", args.length > 0 ? args[0] : "simulation");
		PlatformServer.start(PlatformServer.PORT);
		Result result = JUnitCore.runClasses(Console.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** The log tags of the app, the SDK and the stand-ins; the framework's own are left out. */
	private static final List<String> APP_TAGS = Arrays.asList("lxxd", "Unity", "UCGameSdk", "lxxdPush", "lxxdPay");

	private int logs, toasts, dialogs;

	@Test
	public void run() throws Exception {
		LxxdInterfaceCenter.getInstance().isBate = !"channel".equals(System.getProperty("lxxd.mode"));
		System.out.println("mode: " + System.getProperty("lxxd.mode"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		show();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line.trim());
			try {
				command(activity, line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("failed: " + e);
			}
			show();
		}
	}

	private void command(MainActivity activity, String[] word) throws Exception {
		Dialog top = ShadowDialog.getLatestDialog();
		if (word[0].equals("click") && word.length > 1) {
			activity.findViewById(Utils.getId(activity, word[1])).performClick();
		} else if (word[0].equals("item") && word.length > 1) {
			shadowOf((AlertDialog) top).clickOnItem(Integer.parseInt(word[1]));
		} else if (word[0].equals("button") && word.length > 1) {
			((AlertDialog) top).getButton(word[1].equals("yes") ? DialogInterface.BUTTON_POSITIVE
					: DialogInterface.BUTTON_NEGATIVE).performClick();
		} else if (word[0].equals("back")) {
			activity.onBackPressed();
		} else if (word[0].equals("key")) {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else if (word[0].equals("call") && word.length > 1) {
			for (Method method : activity.getClass().getMethods()) {
				if (method.getName().equals(word[1]) && method.getParameterTypes().length == word.length - 2) {
					Object[] args = word.length > 2 ? new Object[]{Integer.valueOf(word[2])} : new Object[0];
					System.out.println("returned: " + method.invoke(activity, args));
				}
			}
		} else {
			System.out.println("commands: click <id>, item <n>, button yes|no, back, key back, call <method> [int]");
		}
	}

	/** Lets the app run for a few seconds of its time, then prints what it showed. */
	private void show() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			Thread.sleep(50);
		}
		List<ShadowLog.LogItem> logItems = ShadowLog.getLogs();
		for (; logs < logItems.size(); logs++) {
			if (APP_TAGS.contains(logItems.get(logs).tag)) {
				System.out.println("log    [" + logItems.get(logs).tag + "] " + logItems.get(logs).msg);
			}
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			System.out.println("toast  " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
		}
		List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
		for (; dialogs < shownDialogs.size(); dialogs++) {
			AlertDialog dialog = (AlertDialog) shownDialogs.get(dialogs);
			StringBuilder text = new StringBuilder("dialog ").append(shadowOf(dialog).getTitle());
			if (shadowOf(dialog).getMessage() != null) {
				text.append(" ").append(shadowOf(dialog).getMessage());
			}
			if (dialog.getListView() != null) {
				text.append(" items ").append(Arrays.toString(shadowOf(dialog).getItems()));
			}
			if (dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().length() > 0) {
				text.append(" [yes: ").append(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText())
						.append(", no: ").append(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()).append("]");
			}
			System.out.println(text);
		}
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			System.out.println("started " + intent + " " + intent.getExtras());
		}
	}
}
