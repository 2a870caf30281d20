/*
 * Reply holder for saving an address: a status code string and a message.
 */
package com.belvebex.zbmy.main.model;

/**
 * 保存收货地址的应答：code 为 "0" 时成功
 */
public class SaveAddressResult {
	public String code;
	public String msg;
}
