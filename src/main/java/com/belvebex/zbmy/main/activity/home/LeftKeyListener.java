/*
 * Consumes the back key on the side-menu list to close the sliding menu instead of leaving the
 * screen.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.KeyEvent;
import android.view.View;

/**
 * 侧边菜单上按返回键时收起菜单
 */
public class LeftKeyListener implements View.OnKeyListener {
	private final LeftFragment host;

	public LeftKeyListener(LeftFragment host) {
		this.host = host;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Reacting only to ACTION_UP handles one back press once. The menu must be showing,
		// otherwise the key passes through.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& host.mainActivity.getSlidingMenu().isMenuShowing()) {
			host.mainActivity.getSlidingMenu().showContent();
			// Returning true stops the back key from also reaching the activity; false lets normal
			// back handling happen.
			return true;
		}
		return false;
	}
}
