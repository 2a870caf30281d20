/*
 * Replaces the search results with the first page. A null result keeps the old list and shows a
 * failure toast. Otherwise the list is cleared, refilled and the adapter refreshed, with a
 * no-results toast when the page is empty.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果第一页到达：替换列表
 */
public class SearchResultCallBack implements NetCallBack {
	private final SearchResultActivity host;

	public SearchResultCallBack(SearchResultActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		// The spinner is stopped first, so both the failure and the success path end the refresh.
		host.listView.onRefreshComplete();
		if (result == null) {
			AppTool.tsMsg(host.context, "搜索失败，请稍后再试");
			return;
		}
		List<ContentStruct> rows = (List<ContentStruct>) ((Map<String, Object>) result).get("newcontentslist");
		host.resultList.clear();
		host.resultList.addAll(rows);
		host.refreshAdapter();
		if (rows.isEmpty()) {
			AppTool.tsMsg(host.context, "没有找到相关内容");
		}
	}
}
