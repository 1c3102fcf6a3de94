/*
 * Calls the device queries on MainActivity and on com.ObnoTro.TianYanLu.MainActivity and checks
 * their return values against states set through Robolectric's shadows: the sticky battery
 * broadcast, the system brightness settings and the Wi-Fi connection info. It also checks the MAC
 * address read from wlan0.
 */
package com.example.lxxd_demo;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device queries that the engine calls on both activities that have them. */
public class DeviceQueriesTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	@Test
	public void batteryBrightnessAndWifiLevelOnBothActivities() throws Exception {
		MainActivity demo = start(true);
		com.ObnoTro.TianYanLu.MainActivity other = Robolectric.buildActivity(com.ObnoTro.TianYanLu.MainActivity.class).setup().get();

		// With no battery broadcast yet the query gives 0; level 45 of scale 50 then gives 45 *
		// 100 / 50 = 90.
		assertEquals(0, demo.MonitorBatteryState());
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
		assertEquals(90, demo.MonitorBatteryState());
		assertEquals(90, other.MonitorBatteryState());

		// Before the mode is automatic the call returns 0. Once it is automatic, the call returns
		// 1, sets the mode to manual and stores the brightness, as the settings read back show.
		assertEquals(0, demo.SetScreenBrightness(100));
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		assertEquals(1, demo.SetScreenBrightness(120));
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals(120, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(1, other.SetScreenBrightness(80));
		assertEquals(80, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));

		// With no connection info the query gives 0; after a BSSID and an RSSI of -50 are set,
		// both activities give 4.
		assertEquals(0, demo.ObtainWifiInfo());
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("02:00:00:00:00:01");
		shadowOf(info).setRssi(-50);
		shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
		assertEquals(4, demo.ObtainWifiInfo());
		assertEquals(4, other.ObtainWifiInfo());
	}

	@Test
	public void macAddressIsWlan0sOrNull() throws SocketException {
		NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
		// The expected value is built from the host's wlan0 as uppercase two-digit hex bytes
		// joined by colons. It is null when there is no wlan0 and empty when wlan0 has no hardware
		// address.
		String expected = null;
		if (wlan0 != null) {
			StringBuilder mac = new StringBuilder();
			byte[] hardware = wlan0.getHardwareAddress();
			for (byte b : hardware == null ? new byte[0] : hardware) {
				mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
			}
			expected = mac.toString();
		}
		assertEquals(expected, start(true).GetMacAddress());
	}
}
