package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 按兴趣推荐的内容：execute(设备 id, 兴趣 id)，结果为 ContentStruct 列表
 */
public class InterestListTask extends ApiAsyncTask {

	public InterestListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "interest/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "device", "interestid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, ContentStruct.class);
	}
}
