/*
 * Describes the password change request: the auth credential plus the encrypted old and new
 * passwords as signed, with the reply returned as a status string.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 修改密码：execute(登录凭证, 加密的旧密码和新密码)，结果 "1" 成功、"-1" 旧密码错误、"-2" 新密码不符合要求
 */
public class ModifyPwdTask extends ApiAsyncTask {

	public ModifyPwdTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/password";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "signed" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// Kept as text, so callers compare it with the string codes, not with integers.
		return data.toString();
	}
}
