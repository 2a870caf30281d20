/*
 * Handles the reply to the hot-search request. The keywords text of the returned ContentStruct is
 * split into a list, which is stored in the shared AppConstants.hotKeywords and displayed.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 热门搜索词到达（热词内容的关键字，以逗号或空格分隔）：记下并显示
 */
public class HotSearchCallBack implements NetCallBack {
	private final SearchValueActivity host;

	public HotSearchCallBack(SearchValueActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		// A null result or empty keywords leaves the shown list unchanged.
		if (result != null && ObjTool.isNotNull(((ContentStruct) result).keywords)) {
			// The text is split on runs of ASCII commas, full-width commas or whitespace; for
			// example, "a, b，c" gives [a, b, c]. Trimming first stops leading whitespace from
			// producing an empty first item.
			AppConstants.hotKeywords = new ArrayList<String>(Arrays.asList(((ContentStruct) result).keywords.trim().split("[,，\\s]+")));
			host.showHistory(AppConstants.hotKeywords);
		}
	}
}
