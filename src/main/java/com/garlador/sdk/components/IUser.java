/*
 * A channel's user operations; LxxdSDKUserInterface hands each call to the one the channel made.
 */
package com.garlador.sdk.components;

import com.garlador.sdk.Entity.RoleInfo;

public abstract class IUser {

	public abstract void login();

	public abstract void logout();

	public abstract void accountCenter();

	public abstract void exitGame();

	public abstract boolean isExitGame();

	public abstract void showWindowManager(boolean isShow);

	public abstract void sendRoleInfo(RoleInfo roleInfo);
}
