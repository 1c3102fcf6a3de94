/*
 * Stand-in for the channel SDK's screen orientation (see UCGameSdk).
 */
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
