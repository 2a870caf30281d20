package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.WebInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 栏目的图文页（如游戏规则）：execute(栏目 id)，结果为 WebInfo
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
		return named(new String[] { "catid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, WebInfo.class);
	}
}
