/*
 * The platform user of the current login, as the login check returned it.
 */
package com.garlador.sdk.Entity;

/**
 * Holds the platform user of one login. Only id, name and token have getters; bind type, guest and
 * status can only be set here. PlatformOperate.docharge reads the id and token from the instance
 * stored in LxxdConstant.loginEntity.
 */
public class LxxdLoginEntity {

	private String userId;
	private String userName;
	private String userToken;
	private String userBindType;
	private String userGuest;
	private String userStatus;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setUserBindType(String userBindType) {
		this.userBindType = userBindType;
	}

	public void setUserGuest(String userGuest) {
		this.userGuest = userGuest;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
}
