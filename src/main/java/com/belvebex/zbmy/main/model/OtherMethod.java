/*
 * Wraps one private string, mianguang, behind a getter and setter, serializable with a fixed
 * serialVersionUID of 1.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class OtherMethod implements Serializable{
	/**
	 * 其它登录方式
	 */
	private static final long serialVersionUID = 1L;
	private String mianguang;

	public String getMianguang() {
		return mianguang;
	}

	public void setMianguang(String mianguang) {
		this.mianguang = mianguang;
	}

	@Override
	public String toString() {
		return "OtherMethod [mianguang=" + mianguang + "]";
	}
	
}
