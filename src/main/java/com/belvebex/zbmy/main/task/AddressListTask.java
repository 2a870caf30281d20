/*
 * Describes the address list request: one user id argument sent as userid, and the reply mapped
 * into an AddressListRsp.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.AddressListRsp;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 收货地址列表：execute(用户 id)，结果为 AddressListRsp
 */
public class AddressListTask extends ApiAsyncTask {

	public AddressListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "address/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// The whole data value maps to AddressListRsp, whose own code and msg fields carry the
		// status.
		return bean(data, AddressListRsp.class);
	}
}
