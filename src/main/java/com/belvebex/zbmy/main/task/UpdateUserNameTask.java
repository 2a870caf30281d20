/*
 * Describes the rename request: the auth credential, the name's digest as sign and the name
 * itself, using the inherited reply handling.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 修改用户名：execute(登录凭证, 用户名的 MD5, 用户名)
 */
public class UpdateUserNameTask extends ApiAsyncTask {

	public UpdateUserNameTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/name";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "sign", "name" }, args);
	}
}
