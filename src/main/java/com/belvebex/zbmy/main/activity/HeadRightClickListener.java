/*
 * Right header button shared by two screens. The constructor used decides which field is set, and
 * onClick branches on it: the shake screen opens its list popup, while the column screen toggles
 * the column picker through HeadTitleClickListener.togglePopup.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 头部右侧按钮：摇一摇页为“更多”菜单，精品栏目页为展开、收起栏目选择
 */
public class HeadRightClickListener implements View.OnClickListener {
	private NXShakeActivity shake;
	private NXJPLMActivity jplm;

	public HeadRightClickListener(NXShakeActivity host) {
		shake = host;
	}

	public HeadRightClickListener(NXJPLMActivity host) {
		jplm = host;
	}

	@Override
	public void onClick(View v) {
		if (shake != null) {
			shake.showTvListPopup();
		} else {
			HeadTitleClickListener.togglePopup(jplm);
		}
	}
}
