/*
 * Gives the phone-authentication page the same result handling as SubmitAuthCallBack, unchanged.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 手机号认证的结果（与提交认证相同）
 */
public class AuthenticationCallBack extends SubmitAuthCallBack {
	public AuthenticationCallBack(AuthenticationPhoneActivity host) {
		super(host);
	}
}
