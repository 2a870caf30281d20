package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 频道留言板的消息：execute(用户 id, 频道 id, 消息 id, 顺序)；asc 为该消息之后的（无消息 id 时为最新的），
 * desc 为该消息之前的（新的在前）；结果为 InteractionMessage 列表
 */
public class LoadBtmConTask extends ApiAsyncTask {

	public LoadBtmConTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "board/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "channel", "fmid", "order" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, InteractionMessage.class);
	}
}
