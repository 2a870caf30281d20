package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.Notice;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 跑马灯公告：execute(频道 id)，结果为 Notice 列表
 */
public class GetNoticeTask extends ApiAsyncTask {

	public GetNoticeTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "notice/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "channel" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, Notice.class);
	}
}
