/*
 * Stand-in for the channel SDK's event receiver base (see UCGameSdk).
 */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
