package com.belvebex.zbmy.main.loader;

import com.alibaba.fastjson.JSON;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 剧集的播放地址：execute(剧集地址)，结果中 url 为可播放的地址
 */
public class SerialPlayTask extends ApiAsyncTask {

	public SerialPlayTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "play/url";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "url" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return JSON.parseObject(data.toString());
	}
}
