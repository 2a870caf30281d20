/*
 * Switches the keyword list between local search history and hot keywords, and sets
 * host.hasHistory and the clear button to match.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

/**
 * 热门、历史搜索的切换
 */
public class HotHisCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final SearchValueActivity host;

	public HotHisCheckedListener(SearchValueActivity host) {
		this.host = host;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rd_his) {
			host.hasHistory = true;
			host.showHistory(host.historyList);
			// The clear button shows only when there is history to clear.
			host.clearBtn.setVisibility(ObjTool.isNotNull(host.historyList) ? View.VISIBLE : View.GONE);
		} else {
			host.hasHistory = false;
			host.clearBtn.setVisibility(View.GONE);
			// Hot keywords are cached in AppConstants.hotKeywords across screens. A request is
			// sent only while that cache is empty; HotSearchCallBack then fills the cache and
			// shows it.
			if (ObjTool.isNotNull(AppConstants.hotKeywords)) {
				host.showHistory(AppConstants.hotKeywords);
			} else {
				host.requestHotSearch();
			}
		}
	}
}
