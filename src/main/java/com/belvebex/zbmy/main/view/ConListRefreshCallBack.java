/*
 * Replaces the category content list with the first page of results.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 栏目内容第一页到达：替换列表
 */
public class ConListRefreshCallBack implements NetCallBack {
	private final XConPCLHListView host;

	public ConListRefreshCallBack(XConPCLHListView host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.disLoading(host.loadingView);
		host.pullToRefreshListView.onRefreshComplete();
		if (result != null) {
			// Clearing and refilling keeps the host's conList object.
			host.conList.clear();
			host.conList.addAll((List<ContentStruct>) result);
			host.showList();
		} else {
			// On failure the old rows stay on screen and only a toast is shown.
			AppTool.tsMsg(host.mContext, "内容加载失败");
		}
	}
}
