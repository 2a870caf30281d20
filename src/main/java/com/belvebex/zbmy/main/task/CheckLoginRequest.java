/*
 * Describes the pre-login check: one signed argument, with the reply data handed back in its
 * string form for the caller to parse.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 登录前检查（是否需要验证码）：execute(加密的账号密码)，结果为检查结果 JSON
 */
public class CheckLoginRequest extends ApiAsyncTask {

	public CheckLoginRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/check";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Only signed is named, so the encrypted credentials must be the first argument.
		return named(new String[] { "signed" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return data.toString();
	}
}
