package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.RankStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 周排行榜：execute(类型, 用户 id)，结果为 RankStruct
 */
public class RankListTask extends ApiAsyncTask {

	public RankListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "rank/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "type", "userid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, RankStruct.class);
	}
}
