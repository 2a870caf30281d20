/*
 * Describes the SMS code request: mobile, op, session and an optional flag as named fields, with
 * the reply returned as text.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 发送手机验证码：execute(手机号, 操作, 会话凭证[, 标记])
 */
public class PhoneCodeTask extends ApiAsyncTask {

	public PhoneCodeTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "phone/code";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Session comes third here but first in the phone verification request, so the two
		// argument lists differ.
		return named(new String[] { "mobile", "op", "session", "flag" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return data.toString();
	}
}
