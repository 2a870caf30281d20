package com.belvebex.zbmy.main.loader;

import com.evnoto.net.Response;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 取消收藏：execute(登录凭证, 收藏 id)，结果为 Response
 */
public class FavDeleteTask extends ApiAsyncTask {

	public FavDeleteTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "favorite/delete";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "id" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return new Response(Response.CODE_SUCCESS, null);
	}
}
