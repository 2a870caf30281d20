package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 收藏列表：execute(登录凭证, 页码)，结果为 ContentStruct 列表（favBmID 为收藏 id）
 */
public class FavListTask extends ApiAsyncTask {

	public FavListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "favorite/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "page" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, ContentStruct.class);
	}
}
