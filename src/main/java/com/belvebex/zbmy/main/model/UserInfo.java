/*
 * Serializable holder for the logged-in user, with getters for the check flag and the credential
 * and a setter for the credential.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userId;
	public String userName;
	public String mobile;
	/** 手机号已认证为 "1" */
	public String mobile_checked;
	public String headIcon;
	/** 登录凭证 */
	public String op_auth;
	/** 各电视台的观赏币，键为电视台编号 */
	public Map<String, TvMoney> tvMoneyMap;

	public String getMobile_checked() {
		return mobile_checked;
	}

	public String getOp_auth() {
		return op_auth;
	}

	public void setOp_auth(String op_auth) {
		this.op_auth = op_auth;
	}
}
