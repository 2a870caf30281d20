/*
 * The tab bar's right arrow scrolls the strip forward by one visible width.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 标签栏右箭头：向右滚一屏
 */
public class RightArrowListener implements View.OnClickListener {
	private final ColumnItemView host;

	public RightArrowListener(ColumnItemView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// A positive width scrolls right.
		host.horizontalScrollView.smoothScrollBy(host.horizontalScrollView.getWidth(), 0);
	}
}
