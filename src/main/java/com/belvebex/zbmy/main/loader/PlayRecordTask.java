package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 播放记录：execute(栏目 id, 内容 id, 用户 id, 播放到的秒数)，结果为应答的 state、des
 */
public class PlayRecordTask extends ApiAsyncTask {

	public PlayRecordTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "play/record";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "catid", "id", "userid", "time" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return JSON.parseObject(data.toString());
	}
}
