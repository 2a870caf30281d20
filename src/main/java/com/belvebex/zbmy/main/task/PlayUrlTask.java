/*
 * Describes the replay address request: the replay url and a type as named fields, with the reply
 * mapped into ContentStruct.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 回放的播放地址：execute(回放地址, 类型)，结果为 ContentStruct（playUrl、videoLength 秒）
 */
public class PlayUrlTask extends ApiAsyncTask {

	public PlayUrlTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "play/url";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// The replay address is sent under url, the first name, so pass it before the type.
		return named(new String[] { "url", "type" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, ContentStruct.class);
	}
}
