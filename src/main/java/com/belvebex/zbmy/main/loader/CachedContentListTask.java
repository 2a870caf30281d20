/*
 * Fetches recommended content from "content/recommend" with type and page, and returns
 * ContentStruct items. Built with the no-argument constructor, it has no callback, so its result
 * reaches the caller only through the AsyncTask result.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 推荐内容列表：execute(类型, 页码)，结果为 ContentStruct 列表
 */
public class CachedContentListTask extends ContentListTask {

	public CachedContentListTask() {
	}

	public CachedContentListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "content/recommend";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "type", "page" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, ContentStruct.class);
	}
}
