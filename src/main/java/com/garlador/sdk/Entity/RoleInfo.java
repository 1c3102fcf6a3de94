/*
 * The game role that sendRoleInfo reports.
 */
package com.garlador.sdk.Entity;

/**
 * Holds one game role as strings that the caller fills through setters. Levels, times and balances
 * are kept as text, and nothing here parses or checks them. Getters exist only for id, name,
 * level, creation time, zone id and zone name. Type, level time, balance, vip and party name can
 * only be set.
 */
public class RoleInfo {

	private String type;
	private String roleId;
	private String roleName;
	private String roleLevel;
	/**
	 * Kept as plain text alongside roleLevelTime; this class neither formats nor converts either
	 * one.
	 */
	private String roleCTime;
	private String roleLevelTime;
	private String zoneId;
	private String zoneName;
	private String balance;
	private String vip;
	private String partyName;

	public void setType(String type) {
		this.type = type;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public void setRoleLevelTime(String roleLevelTime) {
		this.roleLevelTime = roleLevelTime;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
}
