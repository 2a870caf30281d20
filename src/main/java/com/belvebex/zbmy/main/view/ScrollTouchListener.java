/*
 * After the finger lifts from the tab strip, shows or hides the left and right arrows based on the
 * scroll position. This only happens when there are more than five tabs.
 */
package com.belvebex.zbmy.main.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 标签栏滚动后按位置显示左右箭头（标签多于 5 个时）
 */
public class ScrollTouchListener implements View.OnTouchListener {
	private final ColumnItemView host;

	public ScrollTouchListener(ColumnItemView host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP && host.menuList != null && host.menuList.size() > 5) {
			int x = host.horizontalScrollView.getScrollX();
			// max is the furthest scroll offset. For example, a 1200 px container in a 720 px
			// scroll view gives 480.
			int max = host.container.getWidth() - host.horizontalScrollView.getWidth();
			host.left_back.setVisibility(x > 0 ? View.VISIBLE : View.GONE);
			// With max 480, an offset of 0 hides the left arrow and shows the right one, while an
			// offset of 480 does the opposite.
			host.right_next.setVisibility(x < max ? View.VISIBLE : View.GONE);
		}
		// Returning false lets the scroll view still handle the touch.
		return false;
	}
}
