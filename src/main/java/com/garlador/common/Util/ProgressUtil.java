/*
 * Shows and closes the SDK's waiting dialogs.
 */
package com.garlador.common.Util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtil {

	public static ProgressDialog show(Context context, String title, String message) {
		return ProgressDialog.show(context, title, message);
	}

	/**
	 * Closes the dialog if it is still showing; null is allowed.
	 */
	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
