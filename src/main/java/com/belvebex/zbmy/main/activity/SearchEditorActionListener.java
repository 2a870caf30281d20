/*
 * Triggers a search from the keyboard's search or done action. The trimmed text becomes the host's
 * keyword, a non-empty keyword is saved to history, and doSearch runs.
 */
package com.belvebex.zbmy.main.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;

/**
 * 输入框的“搜索”键：记入历史并搜索
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchValueActivity host;

	public SearchEditorActionListener(SearchValueActivity host) {
		this.host = host;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other actions return false, so the keyboard keeps its default handling.
		if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
			return false;
		}
		host.keyword = v.getText().toString().trim();
		// An empty keyword still reaches doSearch; it is only kept out of the history.
		if (host.keyword.length() > 0) {
			SearchHistoryUtil.saveKeyword(host.keyword);
		}
		host.doSearch();
		return true;
	}
}
