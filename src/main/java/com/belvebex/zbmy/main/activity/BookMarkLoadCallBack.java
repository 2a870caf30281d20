/*
 * Handles the history-list response. On success it replaces the host's list and shows it; on error
 * it shows the message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;

/**
 * 历史记录列表到达：显示列表
 */
public class BookMarkLoadCallBack implements NetCallBack {
	private final UserBookMarkActivity host;

	public BookMarkLoadCallBack(UserBookMarkActivity host) {
		this.host = host;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// data[0] must be an ArrayList<ContentStruct>. This list replaces the host's, and the
		// click, long-click and delete handlers all index it.
		host.bookMarks = (ArrayList<ContentStruct>) data[0];
		host.showBookMarks();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
