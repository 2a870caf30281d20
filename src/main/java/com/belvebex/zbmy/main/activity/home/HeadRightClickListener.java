/*
 * Delegates the header's right button to LoginChecker.openUserCenter with the host's activity.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 右上角用户按钮：打开用户中心（未登录时先登录）
 */
public class HeadRightClickListener implements View.OnClickListener {
	private final JRCDAFragment host;

	public HeadRightClickListener(JRCDAFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Login handling happens inside LoginChecker, so this listener needs no session check of
		// its own.
		LoginChecker.openUserCenter(host.getActivity());
	}
}
