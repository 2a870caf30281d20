/*
 * Back button in the premium-column header: a click finishes the host NXJPLMActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 精品栏目的返回：关闭当前页
 */
public class HeadLeftClickListener implements View.OnClickListener {
	private final NXJPLMActivity host;

	public HeadLeftClickListener(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
