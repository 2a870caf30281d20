/*
 * Describes the add-address request: eight named fields from userid to province, with the reply
 * mapped into SaveAddressResult for its code and message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.SaveAddressResult;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 新增收货地址：execute(用户 id, 地址, 手机号, 收件人, 邮编, 区, 市, 省)，结果为 SaveAddressResult
 */
public class SaveAddressTask extends ApiAsyncTask {

	public SaveAddressTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "address/save";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Arguments must follow this order exactly; area, city and province come last, smallest
		// first.
		return named(new String[] { "userid", "address", "phone", "name", "postcode", "area", "city", "province" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, SaveAddressResult.class);
	}
}
