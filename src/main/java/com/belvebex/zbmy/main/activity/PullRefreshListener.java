/*
 * Resets the points mall on pull-to-refresh. Both prize lists are emptied and paging returns to
 * page 1 before the categories are requested again.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 积分商城下拉刷新：重新加载栏目和奖品
 */
public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private final NXCZGActivity host;

	public PullRefreshListener(NXCZGActivity host) {
		this.host = host;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		host.pointItems.clear();
		host.goldItems.clear();
		host.pageNo = 1;
		host.loadCategories();
	}
}
