package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 内容详情（点击数加一）：execute(栏目 id, 内容 id, 用户 id)，结果为 ContentStruct
 */
public class ContentDetailTask extends ApiAsyncTask {

	public ContentDetailTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "content/detail";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "catid", "id", "userid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, ContentStruct.class);
	}
}
