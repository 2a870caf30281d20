/*
 * Describes the prize detail request: user id, prize id and status as named fields, with the reply
 * parsed as a list of Commodity.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 奖品详情：execute(用户 id, 奖品 id, 状态)，结果为只含这件奖品的 Commodity 列表
 */
public class CommodityDetailTask extends ApiAsyncTask {

	public CommodityDetailTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "item/detail";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "id", "status" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// A list is used even for one prize, so callers read its single element.
		return list(data, Commodity.class);
	}
}
