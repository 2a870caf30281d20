/*
 * Handles the column list for UHActivity. It makes one content list view per subcategory, sets up
 * the column bar and pager, and loads only the first page's content.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 栏目列表到达：每个子栏目一页内容列表，显示第一页
 */
public class ColumnListCallBack implements NetCallBack {
	private final UHActivity host;

	public ColumnListCallBack(UHActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.dismissLoading();
		List<CategoryStruct> list = (List<CategoryStruct>) result;
		if (list == null || list.isEmpty()) {
			AppTool.tsMsg(host, "栏目加载失败");
			return;
		}
		// loaded is set only when the result is non-empty.
		host.loaded = true;
		// Clearing both lists before refilling them keeps categories and pageViews aligned by
		// index if the response arrives again.
		host.categories.clear();
		host.categories.addAll(list);
		host.pageViews.clear();
		// The views are created empty; only page 0 is loaded here.
		for (int i = 0; i < list.size(); i++) {
			host.pageViews.add(new XConPCLHListView(host));
		}
		// The dp30 dimension is read in pixels and converted back to dp before initColumn receives
		// it.
		host.columnView.initColumn(host.categories,
				DensityUtil.px2dip(host, host.getResources().getDimensionPixelOffset(R.dimen.dp30)), host.new UHColumnSelectListener());
		// Runs after pageViews is rebuilt, so the pager sees the new pages.
		host.refreshPager();
		CategoryStruct first = list.get(0);
		((XConPCLHListView) host.pageViews.get(0)).initCatID(first.getCatid(), host.pageKey(first.getCatname()), "列表查看");
	}
}
