/*
 * The game's side of the SDK: LxxdInterfaceCenter calls each method with the result code of its
 * step (1/2 init, 4/5/6 login, 9/10 logout, 11/12/13 pay, 14/15 exit, 16 register).
 */
package com.garlador.sdk.Interface;

import com.garlador.sdk.Entity.LxxdLoginEntity;

public interface LxxdSDKListener {

	void LxxdSDKInitCallBack(int statusCode, String initInfo);

	void LxxdSDKLoginCallBack(int statusCode, String loginInfo, LxxdLoginEntity entity);

	void LxxdSDKLogoutCakkBack(int statusCode, String logoutInfo);

	void LxxdSDKPayCallBack(int statusCode, String payInfo);

	void LxxdSDKExitGameCallBack(int code, String exitInfo);

	void LxxdSDKRegisteGameCallBack(int statusCode, String registerInfo);

	void LxxdSDKTokenExpireCallBack(int statusCode, String msg);
}
