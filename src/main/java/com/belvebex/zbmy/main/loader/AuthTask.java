/*
 * Exchanges the op_auth login token for a web authcode. If data lacks "authcode", getString throws
 * and the task fails with the network error message.
 */
package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 网页认证：execute(登录凭证 op_auth)，结果为给网页用的认证码 authcode
 */
public class AuthTask extends ApiAsyncTask {

	public AuthTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/auth";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "op_auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return ((JSONObject) data).getString("authcode");
	}
}
