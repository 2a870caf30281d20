/*
 * Click handler for the article page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 图文页的返回：关闭当前页
 */
public class ArticleBackListener implements View.OnClickListener {
	private final TxtImgNewActivity host;

	public ArticleBackListener(TxtImgNewActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
