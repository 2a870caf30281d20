/*
 * Handles the recommendation page's subcategory response. It stores the categories on the host and
 * lets onCategoriesLoaded build the tabs and pages.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页的子栏目到达：显示栏目和各页
 */
public class CategoryLoadCallback implements NetCallBack {
	private final RecommendActivity host;

	public CategoryLoadCallback(RecommendActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		List<CategoryStruct> list = (List<CategoryStruct>) result;
		// A null or empty list shows a message and leaves the host unchanged.
		if (list == null || list.isEmpty()) {
			AppTool.tsMsg(host, "栏目加载失败");
			return;
		}
		// Copies the result into a new ArrayList, so the host keeps a list of its own.
		host.categories = new ArrayList<CategoryStruct>(list);
		host.onCategoriesLoaded();
	}
}
