/*
 * Shows the radio channel list once it arrives. The loading view and pull refresh are ended first,
 * even when result is null.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.AudioLiveList;
import com.evnoto.net.NetCallBack;

/**
 * 广播频道列表到达：显示列表，结束刷新
 */
public class CatConListCallBack2 implements NetCallBack {
	private final AudioChannelView host;

	public CatConListCallBack2(AudioChannelView host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.disLoading(host.loadingView);
		host.mPullRefreshScrollView.onRefreshComplete();
		if (result != null) {
			// The whole AudioLiveList is kept on the host, and only its inner list is handed to
			// showList.
			host.liveList = (AudioLiveList) result;
			host.showList(host.liveList.getLists());
		}
	}
}
