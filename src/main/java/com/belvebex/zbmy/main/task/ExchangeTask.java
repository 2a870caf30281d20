/*
 * Describes the prize exchange request: five named arguments, in the order userid, id, count,
 * uoid, mobile, with the inherited reply handling.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 兑换奖品：execute(用户 id, 奖品 id, 数量, 收货地址 uoid, 手机号)；快递发货的奖品寄到地址，其余以手机号领取
 */
public class ExchangeTask extends ApiAsyncTask {

	public ExchangeTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "item/exchange";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "id", "count", "uoid", "mobile" }, args);
	}
}
