/*
 * Adds a favourite. On success, the server's data is ignored and callbacks receive a success
 * Response. Null arguments, such as a missing auth, are left out of the request.
 */
package com.belvebex.zbmy.main.loader;

import com.evnoto.net.Response;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 收藏：execute(栏目 id, 内容 id, 登录凭证)，结果为 Response
 */
public class AddFavoriteTask extends ApiAsyncTask {

	public AddFavoriteTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "favorite/add";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "catid", "id", "auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return new Response(Response.CODE_SUCCESS, null);
	}
}
