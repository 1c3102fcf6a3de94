/*
 * Stand-in for the Unity engine's player: a message sent to the engine is logged under the tag
 * "Unity" as object.method(message).
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
