package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 摇一摇房间的公告：execute(房间 id, 用户 id)，结果为 Notice 列表
 */
public class NoticeListTask extends GetNoticeTask {

	public NoticeListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "channel", "userid" }, args);
	}
}
