/*
 * Reaches classes that are only present at run time, such as plugins and channel code. Failures
 * are logged and give null instead of being thrown.
 */
package com.garlador.sdk.utils;

import com.garlador.common.Util.LogUtils;

public class ReflectUtil {

	/**
	 * Calls the public method of that name and exact parameter types on target.
	 */
	public static Object invokeNoException(String className, Object target, String methodName, Class[] types, Object... args) {
		try {
			return Class.forName(className).getMethod(methodName, types).invoke(target, args);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + className + "." + methodName + " " + e);
			return null;
		}
	}

	/**
	 * Makes an object of that class through its public constructor with those parameter types.
	 */
	public static Object newInstanceNoException(String className, Class[] types, Object... args) {
		try {
			return Class.forName(className).getConstructor(types).newInstance(args);
		} catch (Exception e) {
			LogUtils.doLog("Exception:" + className + " " + e);
			return null;
		}
	}
}
