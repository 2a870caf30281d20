/*
 * Appends the next page of category content to the paged list's conList. It stops both the loading
 * view and the pull refresh first.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 栏目内容下一页到达：接在列表后面
 */
public class ConListLoadMoreCallBackPaged implements NetCallBack {
	private final XConPListView host;

	public ConListLoadMoreCallBackPaged(XConPListView host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.disLoading(host.loadingView);
		host.pullToRefreshListView.onRefreshComplete();
		if (result != null) {
			List<ContentStruct> more = (List<ContentStruct>) result;
			if (more.isEmpty()) {
				// With no more items, currPage goes back one. For example, an empty page 4 leaves
				// it at 3, so the next pull retries page 4.
				host.currPage--;
				AppTool.tsMsg(host.mContext, "没有更多内容了");
			}
			host.conList.addAll(more);
			// The paged view takes the list as an argument, here its own conList.
			host.showList(host.conList);
		} else {
			if (true) {
				// A failed load also rolls currPage back, so the page is requested again.
				host.currPage--;
			}
			AppTool.tsMsg(host.mContext, "内容加载失败");
		}
	}
}
