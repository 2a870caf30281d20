/*
 * A pull-down on the home page reloads both the gallery and the first content page.
 */
package com.belvebex.zbmy.main.view;

import com.evnoto.view.PullToRefreshView;

/**
 * 首页下拉刷新：重新加载轮播图和第一页内容
 */
public class HeaderRefreshListener2 implements PullToRefreshView.OnHeaderRefreshListener {
	private final XHomeViewNew host;

	public HeaderRefreshListener2(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		host.isPullFresh = true;
		// currPage is reset to 1, so btmListCallBack replaces the list.
		host.currPage = 1;
		host.loadTopGalleryData();
		host.loadOrFreshDataFromNet(host.btmListCallBack);
	}
}
