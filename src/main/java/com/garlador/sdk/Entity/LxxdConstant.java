/*
 * The SDK's shared state: the test flag given to initSDK, the switches from activation and the
 * current login, which is null while nobody is logged in.
 */
package com.garlador.sdk.Entity;

public class LxxdConstant {

	public static boolean testModle;

	public static ActionSwitch actionSwitch;

	public static LxxdLoginEntity loginEntity;
}
