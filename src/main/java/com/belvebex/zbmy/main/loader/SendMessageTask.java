package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 发到频道留言板（须登录）：execute(登录凭证, 频道 id, 类型（1 文字，2 图片地址）, 内容)，结果为存下的 InteractionMessage
 */
public class SendMessageTask extends ApiAsyncTask {

	public SendMessageTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "board/send";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "auth", "channel", "type", "message" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, InteractionMessage.class);
	}
}
