/*
 * Bundles a list of RegistrationGoods with a message string, as a serializable value with
 * accessors.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

public class RegistrationInfo implements Serializable{


	/**
	 * 商品
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The field named getinfo makes its accessors getGetinfo and setGetinfo; a serializer that
	 * maps by bean property sees the name 'getinfo'.
	 */
	public List<RegistrationGoods> getinfo;
	public String message;
	public List<RegistrationGoods> getGetinfo() {
		return getinfo;
	}
	public void setGetinfo(List<RegistrationGoods> getinfo) {
		this.getinfo = getinfo;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public RegistrationInfo() {
		super();
	}
	@Override
	public String toString() {
		return "RegistrationInfo [getinfo=" + getinfo + ", message=" + message
				+ "]";
	}
	
}
