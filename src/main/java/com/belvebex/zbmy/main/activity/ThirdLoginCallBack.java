/*
 * Gives third-party login results the same handling as account login by inheriting LoginCallBack
 * while also serving as a ThirdLoginRequest callback.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.task.ThirdLoginRequest;

/**
 * 第三方账号登录的结果（与账号登录相同）
 */
public class ThirdLoginCallBack extends LoginCallBack implements ThirdLoginRequest.Callback {
	public ThirdLoginCallBack(LoginActivity host) {
		super(host);
	}
}
