/*
 * Click handler for the recommendation page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 推荐页的返回：关闭当前页
 */
public class BackClickListener5 implements View.OnClickListener {
	private final RecommendActivity host;

	public BackClickListener5(RecommendActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
