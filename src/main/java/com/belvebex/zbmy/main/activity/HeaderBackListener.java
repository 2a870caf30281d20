/*
 * Back button on the live TV and radio screen: a click finishes the host LiveTvRadioActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 直播页的返回：关闭当前页
 */
public class HeaderBackListener implements View.OnClickListener {
	private final LiveTvRadioActivity host;

	public HeaderBackListener(LiveTvRadioActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
