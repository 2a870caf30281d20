/*
 * Fetches an article or explanation page body by id from "article/content", and maps the data
 * object onto WebInfo.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.WebInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 图文正文（文章或说明页，如游戏规则）：execute(内容 id)，结果为 WebInfo
 */
public class ArticleContentTask extends ApiAsyncTask {

	public ArticleContentTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "article/content";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "id" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, WebInfo.class);
	}
}
