/*
 * Describes the user status request: the login credential sent as auth, with the reply data mapped
 * into a RegistrationInfo.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 当前用户的领取情况：execute(登录凭证)，结果为 RegistrationInfo
 */
public class LoadUserStatusTask extends ApiAsyncTask {

	public LoadUserStatusTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/status";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Same single auth field as the balance request; only the path and the parsing differ.
		return named(new String[] { "auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, RegistrationInfo.class);
	}
}
