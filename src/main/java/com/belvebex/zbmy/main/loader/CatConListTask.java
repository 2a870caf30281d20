package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.AudioLiveList;
import com.evnoto.net.NetCallBack;


/**
 * 广播频道列表，结果为 AudioLiveList
 */
public class CatConListTask extends ApiAsyncTask {

	public CatConListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "radio/list";
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, AudioLiveList.class);
	}
}
