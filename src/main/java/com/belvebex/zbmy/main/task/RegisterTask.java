/*
 * Describes the sign-up request with five named arguments, ending with op, and leaves reply
 * handling to the inherited code.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 注册：execute(加密的手机号和密码, 手机号, 短信验证码, 推荐人, "reg")
 */
public class RegisterTask extends ApiAsyncTask {

	public RegisterTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/register";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "signed", "mobile", "code", "referral", "op" }, args);
	}
}
