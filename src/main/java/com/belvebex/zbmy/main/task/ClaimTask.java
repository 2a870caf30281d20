/*
 * Describes the prize claim request with four named arguments; no parseData override is given, so
 * the reply takes the inherited handling.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 领取中的奖品：execute(用户 id, 中奖记录 frig_id, 收货地址 uoid, 手机号)
 */
public class ClaimTask extends ApiAsyncTask {

	public ClaimTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "award/claim";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "id", "uoid", "mobile" }, args);
	}
}
