/*
 * Handles the shake screen's more menu. Item 2 opens the game rules. Any other item opens
 * NXJPLMActivity for the current channel, passing the channel, its CMS id as catId and its name as
 * title.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowLists;
import com.evnoto.util.AppTool;
import com.evnoto.util.TranTool;

/**
 * 摇一摇页的“更多”：1 时间轴节目（当前频道的栏目），2 游戏规则
 */
public class ListsCallBack implements PopupWindowLists.PopupListLintener {
	private final NXShakeActivity host;

	public ListsCallBack(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void selectItem(int item) {
		if (item == 2) {
			host.openGameRules();
		} else if (host.currentTv == null) {
			AppTool.tlMsg(host, "请先选择频道");
		} else {
			Bundle bd = new Bundle();
			bd.putSerializable("tvInfo", host.currentTv);
			bd.putString("catId", host.currentTv.getFc_cmsid());
			bd.putString("title", host.currentTv.getFc_name());
			TranTool.toActClearTop(host, NXJPLMActivity.class, bd);
		}
	}
}
