/*
 * Appends the next page of search results to the host list and refreshes the adapter. On a null
 * result or an empty page, pageNum is stepped back and a toast explains why, so the next attempt
 * asks for that page again.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果下一页到达：接在列表后面；没有更多时页码退回
 */
public class SearchMoreCallBack implements NetCallBack {
	private final SearchResultActivity host;

	public SearchMoreCallBack(SearchResultActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		// The refresh spinner is stopped before any early return, so it never stays running.
		host.listView.onRefreshComplete();
		if (result == null) {
			host.pageNum--;
			AppTool.tsMsg(host.context, "加载失败，请稍后再试");
			return;
		}
		List<ContentStruct> rows = (List<ContentStruct>) ((Map<String, Object>) result).get("newcontentslist");
		if (rows.isEmpty()) {
			host.pageNum--;
			AppTool.tsMsg(host.context, "没有更多内容了");
			return;
		}
		host.resultList.addAll(rows);
		host.adapter.notifyDataSetChanged();
	}
}
