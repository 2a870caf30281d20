/*
 * Holds the result of a bill query: an account, an amount as a double, and an optional message
 * that starts null. The three TYPE_ labels name water, electricity and gas fees.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class BmResultStruct implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared static but not final, so any assignment to these labels changes them for every
	 * reader.
	 */
	public static String TYPE_WATER = "水费";
	public static String TYPE_ELEC = "电费";
	public static String TYPE_GAS = "气费";
	
	public String account;
	public double num;
	
	public String message = null;


	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double num) {
		this.num = num;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "BmResultStruct [account=" + account + ", num=" + num
				+ ", message=" + message + "]";
	}
	
	

}
