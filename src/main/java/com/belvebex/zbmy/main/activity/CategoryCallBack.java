/*
 * Serves two hosts. Whichever constructor ran sets one field, and netEnd branches on which one is
 * non-null. For the category detail page the result is a single CategoryStruct bound by bindData.
 * For the headline page it is a list of subcategories, shown after the content layout is revealed.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 栏目到达：栏目详情页显示栏目及其内容列表，头条页显示各子栏目
 */
public class CategoryCallBack implements NetCallBack {
	private CatDetActivity catDet;
	private TouTiaoActivity touTiao;

	public CategoryCallBack(CatDetActivity host) {
		this.catDet = host;
	}

	public CategoryCallBack(TouTiaoActivity host) {
		this.touTiao = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		if (catDet != null) {
			catDet.dismissLoading();
			if (result == null) {
				AppTool.tsMsg(catDet, "栏目加载失败");
				return;
			}
			catDet.categoryData = (CategoryStruct) result;
			catDet.bindData();
			return;
		}
		// The headline path hides its progress bar even on failure, and the content layout then
		// stays hidden.
		touTiao.progressBar.setVisibility(View.GONE);
		// A null result and an empty list both count as failure.
		if (!ObjTool.isNotNull(result) || ((List<CategoryStruct>) result).isEmpty()) {
			AppTool.tsMsg(touTiao, "栏目加载失败");
			return;
		}
		touTiao.contentLayout.setVisibility(View.VISIBLE);
		touTiao.showCategories((List<CategoryStruct>) result);
	}
}
