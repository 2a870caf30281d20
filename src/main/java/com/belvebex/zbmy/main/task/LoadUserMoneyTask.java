/*
 * Describes the coin balance request: the login credential sent as auth, and the reply data
 * returned as text.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 当前用户的观赏币数：execute(登录凭证)，结果为数目的文字
 */
public class LoadUserMoneyTask extends ApiAsyncTask {

	public LoadUserMoneyTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/money";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// The count stays a string; callers convert it if they need a number.
		return data.toString();
	}
}
