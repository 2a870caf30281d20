package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.CommentStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 评论列表：execute(content_栏目 id-内容 id-1, 页码)，结果为 CommentStruct 列表（新的在前）
 */
public class CommentListTask extends ApiAsyncTask {

	public CommentListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "comment/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "ids", "page" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, CommentStruct.class);
	}
}
