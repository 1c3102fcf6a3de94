/*
 * Turns an object's own fields into text for logs and toasts, e.g. "{roleId=1111, roleName=亚瑟}".
 */
package com.garlador.common.Util;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class InfoUtils {

	private static InfoUtils instance = null;

	public static InfoUtils getInstance() {
		if (instance == null) {
			instance = new InfoUtils();
		}
		return instance;
	}

	public String getClassInfo(Object object) {
		if (object == null) {
			return "null";
		}
		return getFields(object).toString();
	}

	/**
	 * The object's own fields by name, in declaration order.
	 */
	public Map<String, Object> getFields(Object object) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		for (Field field : object.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			try {
				fields.put(field.getName(), field.get(object));
			} catch (IllegalAccessException e) {
				LogUtils.doLog("Exception:" + e.getMessage());
			}
		}
		return fields;
	}
}
