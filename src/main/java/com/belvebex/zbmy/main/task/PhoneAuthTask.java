/*
 * Describes the phone verification request with up to six named arguments, the last of which,
 * flag, is optional; the reply comes back as text.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 手机号认证：execute(会话凭证, 手机号, 验证码, 操作, 密码[, 标记])
 */
public class PhoneAuthTask extends ApiAsyncTask {

	public PhoneAuthTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "phone/auth";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Order matters: session, mobile, code, op, password, flag.
		return named(new String[] { "session", "mobile", "code", "op", "password", "flag" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return data.toString();
	}
}
