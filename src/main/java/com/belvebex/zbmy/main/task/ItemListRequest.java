/*
 * Describes the prize list request: user id, page, status, start and type as named fields, with
 * the reply parsed as a Commodity list.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 奖品列表：execute(用户 id, 页码, 状态, 起始, 类型)，结果为 Commodity 列表
 */
public class ItemListRequest extends ApiAsyncTask {

	public ItemListRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "item/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Names bind by position, so the arguments must follow this order.
		return named(new String[] { "userid", "page", "status", "start", "type" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, Commodity.class);
	}
}
