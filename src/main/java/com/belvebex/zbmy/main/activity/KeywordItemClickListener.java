/*
 * Tapping a hot or history keyword copies it into host.keyword and the search box, records it in
 * the search history and runs the search.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;

import java.util.List;

/**
 * 点热词或历史：用它搜索
 */
public class KeywordItemClickListener implements AdapterView.OnItemClickListener {
	private final SearchValueActivity host;
	/**
	 * The list this listener was built with. It must be the list the adapter shows, or positions
	 * will point at other words.
	 */
	private final List<String> keywords;

	public KeywordItemClickListener(SearchValueActivity host, List<String> keywords) {
		this.host = host;
		this.keywords = keywords;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the end of the list are ignored.
		if (position >= keywords.size()) {
			return;
		}
		host.keyword = keywords.get(position);
		host.titleEt.setText(host.keyword);
		SearchHistoryUtil.saveKeyword(host.keyword);
		host.doSearch();
	}
}
