package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

/**
 * 子栏目列表（推荐页）：execute(栏目 id, 字段)，结果为 CategoryStruct 列表
 */
public class CategoryLoadTask extends CategoryListTask {
	public CategoryLoadTask(NetCallBack callBack) {
		super(callBack);
	}
}
