/*
 * Handles the reply for one page of the earthquake warning list. It ends the refresh and loading
 * views first, then appends a non-empty page to the adapter, or shows a toast for a failure or for
 * no more items.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 地震预警的一页到达：接在列表后面
 */
public class ListCallBack implements NetCallBack {
	private final DizhenYujingListAct host;

	public ListCallBack(DizhenYujingListAct host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.dismissLoading();
		host.listView.onRefreshComplete();
		if (result == null) {
			AppTool.tsMsg(host, "列表加载失败");
		} else if (((List<ContentStruct>) result).isEmpty()) {
			AppTool.tsMsg(host, "没有更多了");
		} else {
			host.adapter.addAll((List<ContentStruct>) result);
		}
	}
}
