/*
 * A horizontal strip of items that keeps touch gestures for itself.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动的节目条：滑动时不让父视图（侧边菜单、翻页）抢走手势
 */
public class CustomHoriScrollView extends HorizontalScrollView {
	public CustomHoriScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every intercept pass asks the parent chain not to intercept, so a horizontal drag stays
		// in this view and is not taken by an enclosing scroller.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}
}
