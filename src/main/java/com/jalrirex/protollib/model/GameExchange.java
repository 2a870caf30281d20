/*
 * Records one prize exchange for reporting: the item, the quantity, the outcome, a message and the
 * user. Every value, including the outcome and the quantity, is a string. Only setters are
 * declared.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

/**
 * 兑换统计：兑换的奖品、数量、结果
 */
public class GameExchange implements Serializable {
	/**
	 * Fixed, so serialized instances stay readable while the fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String changenum;
	private String isSuccess;
	private String itemid;
	private String message;
	private String mobile;
	private String userId;
	private String uoid;

	public void setChangenum(String changenum) {
		this.changenum = changenum;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUoid(String uoid) {
		this.uoid = uoid;
	}
}
