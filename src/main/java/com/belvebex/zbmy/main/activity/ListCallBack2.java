/*
 * Handles the reply to the points-mall column request. It stores the categories, redraws the
 * selected tab, then requests that column's prizes through host.itemCallBack.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 积分商城的栏目到达：显示大图推荐并加载第一类奖品
 */
public class ListCallBack2 implements NetCallBack {
	private final NXCZGActivity host;

	public ListCallBack2(NXCZGActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.scrollView.onRefreshComplete();
		if (result == null) {
			// The loading view is hidden here only on failure; on success it stays until the prize
			// request replies.
			host.dismissLoading();
			AppTool.tsMsg(host, "栏目加载失败");
			return;
		}
		host.categories = (List<CategoryStruct>) result;
		host.refreshTab(host.selectedColumn);
		host.requestItems(host.itemCallBack, host.selectedColumn);
	}
}
