/*
 * Turns a pull-down on the radio page's scroll view into a reload of the host's live data for its
 * current gallery id.
 */
package com.belvebex.zbmy.main.view;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 广播页下拉刷新：重新加载轮播图和频道
 */
public class AudioRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private final AudioChannelView host;

	public AudioRefreshListener(AudioChannelView host) {
		this.host = host;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The host is flagged as pull-refreshing before the reload starts.
		host.isPullFresh = true;
		host.loadLiveData(host.galleyId);
	}
}
