/*
 * Passes the SDK's user calls to the channel user that LxxdInterfaceCenter.lxxdSDKInit made. In
 * simulation mode there is none, and a role report is only logged.
 */
package com.garlador.sdk.components;

import com.garlador.common.Util.LogUtils;
import com.garlador.sdk.Entity.RoleInfo;

public class LxxdSDKUserInterface {

	private static LxxdSDKUserInterface instance = null;

	public static LxxdSDKUserInterface getInstance() {
		if (instance == null) {
			instance = new LxxdSDKUserInterface();
		}
		return instance;
	}

	private IUser user;

	public void setUser(IUser user) {
		this.user = user;
	}

	public void login() {
		user.login();
	}

	public void logout() {
		user.logout();
	}

	public void accountCenter() {
		user.accountCenter();
	}

	public void exitGame() {
		user.exitGame();
	}

	public boolean isExitGame() {
		return user.isExitGame();
	}

	public void showWindow(boolean isShow) {
		user.showWindowManager(isShow);
	}

	public void sendRoleInfo(RoleInfo roleInfo) {
		if (user == null) {
			LogUtils.doLog("无渠道用户,角色信息未上报渠道");
			return;
		}
		user.sendRoleInfo(roleInfo);
	}
}
