/*
 * Reply holder for the address list: a status code, a message and the addresses, which start as an
 * empty list.
 */
package com.belvebex.zbmy.main.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表的应答：code 为 "0" 时成功
 */
public class AddressListRsp {
	public String code;
	public String msg;
	public List<UserAddress> address = new ArrayList<UserAddress>();
}
