/*
 * One purchase as the game describes it; platformData holds the order data that the platform
 * server returns for the channel.
 */
package com.garlador.sdk.Entity;

/**
 * Carries one purchase as string fields that the caller sets one by one. PlatformOperate.docharge
 * posts every declared field through InfoUtils.getFields, under the field's own name and in
 * declaration order. A field's name is therefore also its form key, so renaming a field changes
 * the order request. Fields still null are left out of the form.
 */
public class PayData {

	/**
	 * Every field here is posted, including those with no getter, so adding a field adds a
	 * parameter to every order request.
	 */
	private String productId;
	private String productName;
	private String productDesc;
	private String price;
	private String buyNum;
	private String coinNum;
	private String currency;
	private String rate;
	private String extra;
	private String serverId;
	private String serverName;
	private String gameOrderId;
	private String userRoleId;
	private String userRoleName;
	private String userPartyName;
	private String roleGrade;
	private String vipGrade;
	/**
	 * Starts null and is then dropped from the order form; once set, it is posted under the key
	 * platformData along with the other fields.
	 */
	private String platformData;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(String coinNum) {
		this.coinNum = coinNum;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public String getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(String userRoleId) {
		this.userRoleId = userRoleId;
	}

	public void setUserRoleName(String userRoleName) {
		this.userRoleName = userRoleName;
	}

	public void setUserPartyName(String userPartyName) {
		this.userPartyName = userPartyName;
	}

	public void setRoleGrade(String roleGrade) {
		this.roleGrade = roleGrade;
	}

	public void setVipGrade(String vipGrade) {
		this.vipGrade = vipGrade;
	}

	public String getPlatformData() {
		return platformData;
	}

	public void setPlatformData(String platformData) {
		this.platformData = platformData;
	}
}
