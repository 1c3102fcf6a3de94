/*
 * The SDK's settings: the properties file lxxd_config.properties in the app's assets, read once
 * when made. A key that the file lacks reads as null.
 */
package com.garlador.sdk.utils;

import android.content.Context;

import com.garlador.common.Util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesData {

	public static final String FILE_NAME = "lxxd_config.properties";

	private Properties properties = new Properties();

	public PropertiesData(Context context) {
		try {
			InputStream in = context.getAssets().open(FILE_NAME);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			LogUtils.doLog("配置读取失败" + e.getMessage());
		}
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}

	public int getInt(String key) {
		return Integer.parseInt(getString(key).trim());
	}
}
