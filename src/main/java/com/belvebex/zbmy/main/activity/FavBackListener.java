/*
 * Back button on the favorites screen: a click finishes the host UserFavActivity and returns to
 * the screen that opened it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 收藏页的返回
 */
public class FavBackListener implements View.OnClickListener {
	private final UserFavActivity host;

	public FavBackListener(UserFavActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
