package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.LiveStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 直播频道（按分类）：execute(屏幕尺寸)，结果为 LiveStruct 列表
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
		return named(new String[] { "screen" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, LiveStruct.class);
	}
}
