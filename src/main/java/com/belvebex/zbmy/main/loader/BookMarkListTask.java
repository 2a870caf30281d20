/*
 * Lists history entries. Only the endpoint differs from FavListTask, which supplies the parameters
 * and parsing.
 */
package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

/**
 * 历史记录列表：execute(登录凭证, 页码)，结果为 ContentStruct 列表（favBmID 为记录 id）
 */
public class BookMarkListTask extends FavListTask {

	public BookMarkListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "bookmark/list";
	}
}
