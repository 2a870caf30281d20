package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.TvInfo;
import com.evnoto.net.NetCallBack;


/**
 * 电视台、电台列表（摇一摇的频道），结果为 TvInfo 列表
 */
public class ChannelLoadTask extends ApiAsyncTask {

	public ChannelLoadTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "channel/list";
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, TvInfo.class);
	}
}
