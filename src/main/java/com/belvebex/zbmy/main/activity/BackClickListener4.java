/*
 * Click handler for the district detail page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 区县页的返回：关闭当前页
 */
public class BackClickListener4 implements View.OnClickListener {
	private final QuxianDetailActivity host;

	public BackClickListener4(QuxianDetailActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
