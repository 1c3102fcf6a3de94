/*
 * Adds device queries to the Unity player activity: the wlan0 hardware address as text, battery
 * percentage, screen brightness control and Wi-Fi signal level. onCreate stores the application
 * context in a static field that MonitorBatteryState reads, so battery reads work only after
 * onCreate. SetScreenBrightness writes only once SetScreenManualMode reports success, and the int
 * methods return 0 when their data cannot be read.
 */
package com.example.lxxd_demo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class AndroidState extends UnityPlayerActivity {

	public static Context instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = getApplicationContext ();
	}
	
	public String GetMacAddress() {  
		  
	    try {  
	            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());  
	        for (NetworkInterface nif : all) {  
	           // Only the interface named wlan0, matched in any letter case, is examined; the
	           // first match returns, and no match falls through to null.
	           if (!nif.getName().equalsIgnoreCase("wlan0")) continue;  
	           byte[] macBytes = nif.getHardwareAddress();  
	           // An interface without a hardware address yields an empty string, unlike the null
	           // returned when nothing matches or enumeration throws.
	           if (macBytes == null) {  
	                  return "";  
	           }  
	             
	           StringBuilder res1 = new StringBuilder();  
	           for (byte b : macBytes) {  
	               // Each byte becomes two uppercase hex digits and a colon, e.g. bytes 0x0A and
	               // 0xFF give "0A:FF:" before the last colon is dropped.
	               res1.append(String.format("%02X:",b));                  
	           }             
	           if (res1.length() > 0) {  
	               // The length check keeps an empty byte array from failing here.
	               res1.deleteCharAt(res1.length()-1);  
	           }  
	           return res1.toString();  
	        }    
	    } catch(Exception ex) {  
	    		Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
	     } 
	     
	    return null;  
	} 

	//! 监听电池状态
	/*!
	 * @param none
	 * @return int 电量 1-100
	 */
	public int MonitorBatteryState()
	{
		int nResult = 0;
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver returns the last sticky battery broadcast without registering anything.
		Intent intent = instance.registerReceiver(null, ifilter);
		if(intent != null)
		{
			int nrawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			if(nrawlevel != 0)
			{
				int nscale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
				if(nscale != 0 && nrawlevel > 0 && nscale > 0)
				{
					// For example, level 45 of scale 50 gives 4500 / 50 = 90; non-positive values
					// leave 0.
					nResult = nrawlevel * 100 / nscale;
				}
			}
		}
		return nResult;
	}
	
	//! 将屏幕亮度切换为手动模式
	private int SetScreenManualMode()  
    {  
        ContentResolver contentResolver = getContentResolver();  
        int mode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;  
        try  
        {  
            // A missing setting returns 0; an already manual mode returns 1 without writing.
            mode = Settings.System.getInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS_MODE);  
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)  
            {  
                if (!Settings.System.putInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS_MODE,  
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL))  
                {  
                    return 0;
                }  
            }  
        }  
        catch (Settings.SettingNotFoundException e)  
        {  
            e.printStackTrace();  
            return 0;
        }  
        return 1;
    }  
	
	//! 设置屏幕亮度
	/*!
	 * @param int value 亮度值
	 * @return int	设置结果 (1 设置成功 0 设置失败 )
	 */
	public int SetScreenBrightness(int nvalue)
	{
		int nResult = 0;
		if(SetScreenManualMode() == 1)
		{
			if(Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, nvalue))
				nResult = 1;
			
		}
		
		return nResult;
	}
	
	//! 获取WIFI信号状态
	public int ObtainWifiInfo()
	{
		int nResult = 0;
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);  
		WifiInfo info = wifiManager.getConnectionInfo();  
		
		// A null BSSID counts as not connected and gives 0; otherwise the RSSI maps to levels 0 to
		// 4.
		if(info.getBSSID() != null)
		{
			nResult = WifiManager.calculateSignalLevel(info.getRssi(), 5);// 获取信号强度
		}
		return nResult;
	}
}
