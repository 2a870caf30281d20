/*
 * Holds four private strings, mob, fun, user and bbs, behind getters and setters, serializable
 * with a fixed serialVersionUID of 1.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class Servers implements Serializable{
	/**
	 * 服务器地址
	 */
	private static final long serialVersionUID = 1L;
	private String mob;
	private String fun;
	private String user;
	private String bbs;
	public String getMob() {
		return mob;
	}
	public void setMob(String mob) {
		this.mob = mob;
	}
	public String getFun() {
		return fun;
	}
	public void setFun(String fun) {
		this.fun = fun;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getBbs() {
		return bbs;
	}
	public void setBbs(String bbs) {
		this.bbs = bbs;
	}
	/**
	 * Includes all four values; fields never set print as null.
	 */
	@Override
	public String toString() {
		return "Servers [mob=" + mob + ", fun=" + fun + ", user=" + user
				+ ", bbs=" + bbs + "]";
	}
	
}
