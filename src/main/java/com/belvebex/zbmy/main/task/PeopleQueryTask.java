/*
 * Describes the utility bill lookup: the account number as value and the utility kind as type,
 * with the reply mapped into BmResultStruct.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 便民查询（水、电、气）：execute(户号, 类型)，结果为 BmResultStruct
 */
public class PeopleQueryTask extends ApiAsyncTask {

	public PeopleQueryTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "people/query";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// The account number goes first, then the kind; swapping them sends each under the wrong
		// name.
		return named(new String[] { "value", "type" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, BmResultStruct.class);
	}
}
