/*
 * Lists a user's prizes from "award/list" filtered by status, and parses data, or its "lists"
 * array, into AwardStruct items.
 */
package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.AwardStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 我的奖品：execute(用户 id, 领取状态 1 已确定 / 0 未确定)，结果为 AwardStruct 列表
 */
public class AwardListTask extends ApiAsyncTask {

	public AwardListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "award/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "status" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return list(data, AwardStruct.class);
	}
}
