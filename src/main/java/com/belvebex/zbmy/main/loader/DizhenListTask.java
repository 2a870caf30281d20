package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

/**
 * 地震预警列表：execute(栏目 id, 页码, 排序, 每页条数)，结果为 ContentStruct 列表
 */
public class DizhenListTask extends ContentListTask {
	public DizhenListTask(NetCallBack callBack) {
		super(callBack);
	}
}
