/*
 * Handles the leaderboard response. It dismisses loading, keeps the RankStruct on the host,
 * renders the ranking from it, and then shows the recommended content.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.RankStruct;
import com.evnoto.net.NetCallBack;

/**
 * 排行榜到达：显示榜单和我的名次，再显示榜首推荐内容
 */
public class RankCallBack implements NetCallBack {
	private final NXPHBActivity host;

	public RankCallBack(NXPHBActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		host.rankData = (RankStruct) result;
		host.showRank(host.rankData);
		host.showContent();
	}
}
