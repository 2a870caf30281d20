package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.DizhenBean;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 地震详情：execute(栏目 id, 内容 id[, 登录凭证])，结果为 DizhenBean
 */
public class DizhenDetailTask extends ApiAsyncTask {

	public DizhenDetailTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "content/detail";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "catid", "id", "auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, DizhenBean.class);
	}
}
