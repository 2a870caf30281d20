package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.LiveStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 直播频道：execute(栏目 id)，结果为其下各分类（LiveStruct）及分类中的频道
 */
public class LiveListTask extends ApiAsyncTask {

	public LiveListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "live/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "catid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, LiveStruct.class);
	}
}
