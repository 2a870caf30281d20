/*
 * Deletes a history entry. Only the endpoint differs from FavDeleteTask, which supplies the
 * parameters and parsing.
 */
package com.belvebex.zbmy.main.loader;

import com.evnoto.net.NetCallBack;

/**
 * 删除历史记录：execute(登录凭证, 记录 id)，结果为 Response
 */
public class BookMarkDeleteTask extends FavDeleteTask {

	public BookMarkDeleteTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "bookmark/delete";
	}
}
