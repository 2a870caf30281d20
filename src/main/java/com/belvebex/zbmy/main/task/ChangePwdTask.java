/*
 * Describes the password reset request: four arguments named signed, op, type and code, with the
 * reply data returned as a string.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 找回密码：execute(加密的手机号和新密码, "change", 账号类型, 短信验证码)，结果 "1"
 */
public class ChangePwdTask extends ApiAsyncTask {

	public ChangePwdTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/findpwd";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "signed", "op", "type", "code" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// Returning the text form leaves the "1" success value as a string, not a number.
		return data.toString();
	}
}
