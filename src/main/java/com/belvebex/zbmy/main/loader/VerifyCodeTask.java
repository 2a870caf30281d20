/*
 * Describes the room code check request: its endpoint path and the names given to its three
 * arguments.
 */
package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 房间验证码：execute(用户 id, 验证码, 房间 id)，结果为服务器的答复（"0" 通过）
 */
public class VerifyCodeTask extends ApiAsyncTask {

	public VerifyCodeTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "room/verify";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Names follow the execute argument order: user id, code, room id.
		return named(new String[] { "userid", "code", "roomid" }, args);
	}
}
