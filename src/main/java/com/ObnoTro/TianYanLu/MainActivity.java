/*
 * Adds device queries to the Unity player activity: battery percentage, screen brightness control
 * and Wi-Fi signal level, each returned as an int. onCreate keeps the application context in a
 * static field that MonitorBatteryState reads, so that method works only after onCreate has run.
 * SetScreenBrightness writes a value only once SetScreenManualMode has succeeded.
 */
package com.ObnoTro.TianYanLu;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	private static Context instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = getApplicationContext ();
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
		// A null receiver registers nothing and just returns the last sticky battery broadcast, or
		// null.
		Intent intent = instance.registerReceiver(null, ifilter);
		if(intent != null)
		{
			int nrawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			if(nrawlevel != 0)
			{
				int nscale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
				if(nscale != 0 && nrawlevel > 0 && nscale > 0)
				{
					// Integer percentage, e.g. level 3 of scale 4 gives 300 / 4 = 75; missing or
					// non-positive values leave 0.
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
            // A missing setting ends in 0, and a mode that is already manual skips the write and
            // yields 1.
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
		
		// A null BSSID means no associated network, so 0 is returned.
		if(info.getBSSID() != null)
		{
			// Five buckets give 0 to 4, so a very weak connected signal also returns 0.
			nResult = WifiManager.calculateSignalLevel(info.getRssi(), 5);// 获取信号强度
		}
		return nResult;
	}
}
