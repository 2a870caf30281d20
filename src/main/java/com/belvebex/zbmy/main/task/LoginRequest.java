/*
 * Describes the login request: encrypted credentials and captcha, then optional openid and
 * platform for third-party accounts, with the reply mapped into UserInfo.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 登录：execute(加密的账号密码, 验证码[, 第三方账号 id, 平台])，结果为 UserInfo
 */
public class LoginRequest extends ApiAsyncTask {

	public LoginRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/login";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// The optional names sit last, so a plain login passes just the first two arguments.
		return named(new String[] { "signed", "captcha", "openid", "platform" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, UserInfo.class);
	}
}
