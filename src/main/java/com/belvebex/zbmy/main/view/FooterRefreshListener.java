/*
 * Loads the next page of home content when the user pulls up.
 */
package com.belvebex.zbmy.main.view;

import com.evnoto.view.PullToRefreshView;

/**
 * 首页上拉：加载下一页内容
 */
public class FooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
	private final XHomeViewNew host;

	public FooterRefreshListener(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// currPage rises before the request. BtmListLoadMoreCallBack takes it back down when the
		// page is empty.
		host.currPage++;
		host.loadBtmConData(host.btmListMoreCallBack);
	}
}
