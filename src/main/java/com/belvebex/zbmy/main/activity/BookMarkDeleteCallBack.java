/*
 * Handles the result of deleting one history entry. On success it removes the entry from the
 * host's list and refreshes the adapter; on error it shows the message.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 删除历史记录的结果：成功时从列表中去掉该条
 */
public class BookMarkDeleteCallBack implements NetCallBack {
	private final UserBookMarkActivity host;

	public BookMarkDeleteCallBack(UserBookMarkActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// Removes by host.selectedPos, which the long-click listener sets before the delete
		// request. The index must still match the list when the result arrives.
		host.bookMarks.remove(host.selectedPos);
		host.adapter.notifyDataSetChanged();
		AppTool.tsMsg(host, "删除成功");
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		// data[0] is shown as the error text, as is.
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
