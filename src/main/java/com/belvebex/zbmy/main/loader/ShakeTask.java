package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ShakeResult;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 摇奖：execute(用户 id, 频道 id)，结果为 ShakeResult
 */
public class ShakeTask extends ApiAsyncTask {

	public ShakeTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "shake/do";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "channel" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, ShakeResult.class);
	}
}
