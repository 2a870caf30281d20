/*
 * Loads the startup advertisement list from "ad/list" with no parameters, and parses data into
 * AppRecoStruct items.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.AppRecoStruct;
import com.evnoto.net.NetCallBack;


/**
 * 启动广告图列表
 */
public class AdImageLoadTask extends ApiAsyncTask {

	public AdImageLoadTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "ad/list";
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, AppRecoStruct.class);
	}
}
