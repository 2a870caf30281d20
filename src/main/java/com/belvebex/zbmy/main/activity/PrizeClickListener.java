/*
 * From the points mall, opens the prize list when UserSession reports a logged-in user, and
 * otherwise opens LoginActivity instead.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.session.UserSession;
import com.evnoto.util.TranTool;

/**
 * 我的奖品：登录后打开，未登录先登录
 */
public class PrizeClickListener implements View.OnClickListener {
	private final NXCZGActivity host;

	public PrizeClickListener(NXCZGActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		TranTool.toAct(host, UserSession.isLoggedIn() ? NXUserAwardActivity.class : LoginActivity.class);
	}
}
