/*
 * Stand-in for the Unity engine's player activity, which this app's activities extend: a plain
 * Activity, as no engine runs here.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
