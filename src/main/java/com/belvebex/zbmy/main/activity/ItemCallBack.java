/*
 * Handles the reply to a prize-list request. The items go into pointItems when column 0 is
 * selected, otherwise into goldItems, and that tab is redrawn.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.Commodity;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 奖品列表到达：放进当前选中的一类并显示
 */
public class ItemCallBack implements NetCallBack {
	private final NXCZGActivity host;

	public ItemCallBack(NXCZGActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.dismissLoading();
		if (result == null) {
			AppTool.tsMsg(host, "奖品加载失败");
			return;
		}
		(host.selectedColumn == 0 ? host.pointItems : host.goldItems).addAll((List<Commodity>) result);
		host.refreshTab(host.selectedColumn);
	}
}
