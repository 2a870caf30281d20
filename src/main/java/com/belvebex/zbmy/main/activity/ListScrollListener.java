/*
 * Scroll listener on the earthquake list. It shows the top hint only while the first row is
 * visible, and the bottom view only once the last row is on screen.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 地震预警列表滚动：滚到最上面时显示顶部提示，滚到底时显示底部
 */
public class ListScrollListener implements AbsListView.OnScrollListener {
	private final DizhenYujingListAct host;

	public ListScrollListener(DizhenYujingListAct host) {
		this.host = host;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Either view may be absent, so both are checked for null.
		if (host.topHintTv != null) {
			host.topHintTv.setVisibility(firstVisibleItem == 0 ? View.VISIBLE : View.GONE);
		}
		if (host.bottomView != null) {
			// Example: with 20 items, first visible row 15 and 5 rows visible, 15 + 5 >= 20, so
			// the bottom view shows; with 0 items it stays hidden.
			host.bottomView.setVisibility(totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount ? View.VISIBLE : View.GONE);
		}
	}
}
