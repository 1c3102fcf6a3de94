/*
 * Resource lookups by name, so that code shared between games needs no generated R class.
 */
package com.garlador.common.Util;

import android.content.Context;

public class Utils {

	/**
	 * The id resource of that name in the app's own package, or 0 when there is none.
	 */
	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
