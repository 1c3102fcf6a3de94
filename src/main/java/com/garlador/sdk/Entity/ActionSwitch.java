/*
 * Holds the switch flags and two addresses for the SDK's features, each behind a plain getter and
 * setter, and prints them all in toString. Nothing checks the values: a new instance reads 0 for
 * every switch and null for both URLs until the setters run.
 */
package com.garlador.sdk.Entity;

/**
 * 接口开关
 *
 */
public class ActionSwitch {

	private int vouchWeb;   //网游加速 开关
	private int wvSwitch;   //外显账号 开关
	
	private int ucSwitch;   //个人中心 开关
	/**
	 * Address paired with ucSwitch; it has no comment of its own and stays null unless setUcUrl is
	 * called.
	 */
	private String ucUrl;
	
	private int csSwitch;   //客服中心 开关
	private String csUrl;   //客服中心 接入地址

	/**
	 * The int switches take any value; nothing here limits them to a 0/1 pair.
	 */
	private int gvSwitch; //游客试玩-开关
	
	private int vfSwitch; //防沉迷-开关

	
	public int getVouchWeb() {
		return vouchWeb;
	}

	public void setVouchWeb(int vouchWeb) {
		this.vouchWeb = vouchWeb;
	}


	public int getWvSwitch() {
		return wvSwitch;
	}

	public void setWvSwitch(int wvSwitch) {
		this.wvSwitch = wvSwitch;
	}

	public int getUcSwitch() {
		return ucSwitch;
	}


	public void setUcSwitch(int ucSwitch) {
		this.ucSwitch = ucSwitch;
	}


	public String getUcUrl() {
		return ucUrl;
	}


	public void setUcUrl(String ucUrl) {
		this.ucUrl = ucUrl;
	}


	public int getCsSwitch() {
		return csSwitch;
	}


	public void setCsSwitch(int csSwitch) {
		this.csSwitch = csSwitch;
	}


	public String getCsUrl() {
		return csUrl;
	}


	public void setCsUrl(String csUrl) {
		this.csUrl = csUrl;
	}
	
	public int getGvSwitch() {
		return gvSwitch;
	}

	public void setGvSwitch(int gvSwitch) {
		this.gvSwitch = gvSwitch;
	}
	
	public int getVfSwitch() {
		return vfSwitch;
	}

	public void setVfSwitch(int vfSwitch) {
		this.vfSwitch = vfSwitch;
	}

	@Override
	public String toString() {
		// Lists every field by hand, so a field added to the class must also be added here or it
		// won't appear in logs.
		return "ActionSwitch [vouchWeb=" + vouchWeb + ", wvSwitch="
				+ wvSwitch + ", ucSwitch=" + ucSwitch + ", ucUrl=" + ucUrl
				+ ", csSwitch=" + csSwitch + ", csUrl=" + csUrl + ", gvSwitch="
				+ gvSwitch + ", vfSwitch=" + vfSwitch +"]";
	} 

	
}
