package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 发消息（须登录）：execute(登录凭证, 类型（1 文字）, 内容)，与 SendMessageTask 同一接口，不带频道
 */
public class SendCommentTask extends SendMessageTask {

	public SendCommentTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "type", "message" }, args);
	}
}
