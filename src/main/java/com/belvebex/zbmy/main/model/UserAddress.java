package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	public String uoid;
	public String name;
	public String phone;
	public String address;
	public String postcode;
}
