package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 子栏目列表（含栏目下的内容）：execute(栏目 id)，结果为 CategoryStruct 列表
 */
public class CategoryListRequest extends CategoryListTask {
	public CategoryListRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return super.params(args[0], "catid,catname,child,description,image,full_path,lists");
	}
}
