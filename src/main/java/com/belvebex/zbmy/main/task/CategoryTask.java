/*
 * Describes the category detail request: a single catid argument and a reply mapped into
 * CategoryStruct.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 栏目详情：execute(栏目 id)，结果为 CategoryStruct
 */
public class CategoryTask extends ApiAsyncTask {

	public CategoryTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "category/detail";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Only one name is listed, so the category id must come first.
		return named(new String[] { "catid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, CategoryStruct.class);
	}
}
