/*
 * The tab bar's left arrow scrolls the strip back by one visible width.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 标签栏左箭头：向左滚一屏
 */
public class LeftArrowListener implements View.OnClickListener {
	private final ColumnItemView host;

	public LeftArrowListener(ColumnItemView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The width is negated to scroll left by the scroll view's current width.
		host.horizontalScrollView.smoothScrollBy(-host.horizontalScrollView.getWidth(), 0);
	}
}
