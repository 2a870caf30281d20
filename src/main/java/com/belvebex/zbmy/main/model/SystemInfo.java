/*
 * Serializable bundle of system-wide settings: server time, update data, server addresses, log
 * service data, two display flags and an OtherMethod value. Every field except otherMod is public,
 * so callers can read it directly or through its getter and both see the same value; nothing is
 * validated or derived.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 系统通用信息类
 */
public class SystemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 when never assigned.
	 */
	public long 		nowTime;		//当前服务器时间
	public UpdateInfo 	updateInfo; 	//系统更新数据
	public Servers 		servers; 		//各服务器地址列表
	public LogServer 	logServer;		//日志服务信息
	/**
	 * Both flags default to false; their setters are named setShowPanda and setShowShuangBai,
	 * without the is prefix of the field.
	 */
	public boolean 		isShowPanda; 	//熊猫服显示
	public boolean 		isShowShuangBai; //双百服显示	
	
	private OtherMethod otherMod;
	
	public long getNowTime() {
		return nowTime;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	public UpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	public void setUpdateInfo(UpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}

	public Servers getServers() {
		return servers;
	}

	public void setServers(Servers servers) {
		this.servers = servers;
	}

	public LogServer getLogServer() {
		return logServer;
	}

	public void setLogServer(LogServer logServer) {
		this.logServer = logServer;
	}

	public boolean isShowPanda() {
		return isShowPanda;
	}

	public void setShowPanda(boolean isShowPanda) {
		this.isShowPanda = isShowPanda;
	}

	public boolean isShowShuangBai() {
		return isShowShuangBai;
	}

	public void setShowShuangBai(boolean isShowShuangBai) {
		this.isShowShuangBai = isShowShuangBai;
	}

	/**
	 * Nested objects are printed through their own toString, and unset ones as "null".
	 */
	@Override
	public String toString() {
		return "SystemInfo [nowTime=" + nowTime + ", updateInfo=" + updateInfo
				+ ", servers=" + servers + ", logServer=" + logServer
				+ ", isShowPanda=" + isShowPanda + ", isShowShuangBai="
				+ isShowShuangBai 
				+ ", otherMod=" + otherMod + "]";
	}

	public OtherMethod getOtherMod() {
		return otherMod;
	}

	public void setOtherMod(OtherMethod otherMod) {
		this.otherMod = otherMod;
	}

	
}
