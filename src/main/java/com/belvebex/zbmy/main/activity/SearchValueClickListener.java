/*
 * Handles the search page buttons by view ID. Back finishes the page. Clear empties the saved
 * history, reloads the now-empty list into the host and hides the clear button. Every other view
 * acts as the search button.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;
import com.belvebex.zbmy.yanting.R;

/**
 * 搜索页的按钮：返回、搜索、清空历史
 */
public class SearchValueClickListener implements View.OnClickListener {
	private final SearchValueActivity host;

	public SearchValueClickListener(SearchValueActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.headLeft) {
			host.finish();
		} else if (id == R.id.clear_btn) {
			SearchHistoryUtil.clear();
			host.historyList = SearchHistoryUtil.getKeywords();
			host.clearHistoryList();
			host.clearBtn.setVisibility(View.GONE);
		} else {
			// This follows the same steps as the keyboard action: trim, save when non-empty, then
			// search even when empty.
			host.keyword = host.titleEt.getText().toString().trim();
			if (host.keyword.length() > 0) {
				SearchHistoryUtil.saveKeyword(host.keyword);
			}
			host.doSearch();
		}
	}
}
