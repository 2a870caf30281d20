/*
 * On the back button, closes TouTiaoActivity with finish(), with nothing else done first.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 头条页返回：关闭页面
 */
public class TouTiaoBackListener implements View.OnClickListener {
	private final TouTiaoActivity host;

	public TouTiaoBackListener(TouTiaoActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
