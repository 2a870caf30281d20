/*
 * Appends the next page of home content to the host's list and ends the pull-up. An empty or
 * failed page shows a toast instead.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 下一页内容到达：接在列表后面，结束上拉；没有更多时提示并退回页码
 */
public class BtmListLoadMoreCallBack implements NetCallBack {
	private final XHomeViewNew host;

	public BtmListLoadMoreCallBack(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.mPullRefreshScrollView.onFooterRefreshComplete();
		List<ContentStruct> more = (List<ContentStruct>) result;
		if (more != null && !more.isEmpty()) {
			host.allBtmConList.addAll(more);
			host.fillBtmConListData(host.allBtmConList);
		} else {
			// This undoes the increment FooterRefreshListener made before the request, so the next
			// pull asks for the same page. For example, an empty page 3 leaves currPage at 2.
			host.currPage--;
			AppTool.tsMsg(host.context, "没有更多内容了");
		}
	}
}
