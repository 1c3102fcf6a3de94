/*
 * Passes the SDK's user calls to the channel user that LxxdInterfaceCenter.lxxdSDKInit made.
 */
package com.garlador.sdk.components;

import com.garlador.sdk.Entity.RoleInfo;

/**
 * Shared instance, made on first getInstance, that holds the channel user. Every method forwards
 * straight to that user, so none may be called before setUser, or a null user throws
 * NullPointerException.
 */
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

	/**
	 * Returns whatever the channel user answers; no default applies here.
	 */
	public boolean isExitGame() {
		return user.isExitGame();
	}

	public void showWindow(boolean isShow) {
		user.showWindowManager(isShow);
	}

	public void sendRoleInfo(RoleInfo roleInfo) {
		user.sendRoleInfo(roleInfo);
	}
}
