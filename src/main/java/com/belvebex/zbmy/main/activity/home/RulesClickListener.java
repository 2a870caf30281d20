/*
 * Opens the rules page from the shake screen's header by starting TxtImgNewActivity with a fixed
 * category and title.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.evnoto.util.TranTool;

/**
 * 头部右侧“游戏规则”
 */
public class RulesClickListener implements View.OnClickListener {
	private final ShakeFragment host;

	public RulesClickListener(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Bundle bd = new Bundle();
		// The category id and title are fixed here, so this button always opens the same page.
		bd.putString("catID", "142");
		bd.putString("title", "游戏规则");
		TranTool.toAct(host.getActivity(), TxtImgNewActivity.class, bd);
	}
}
