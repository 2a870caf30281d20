package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 发表评论：execute(栏目 id;内容 id, 内容, 方向, 回复的评论 id[, 登录凭证])
 */
public class CommentSendTask extends ApiAsyncTask {

	public CommentSendTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "comment/send";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "ids", "msg", "direction", "commentid", "auth" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return data;
	}
}
