/*
 * Makes every fling move the carousel by exactly one item, by turning the fling into a left or
 * right arrow key press instead of a scroll driven by velocity.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 轮播图：一次滑动只翻一页
 */
@SuppressWarnings("deprecation")
public class TopGallery extends Gallery {
	public TopGallery(Context context) {
		super(context);
	}

	public TopGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive velocityX (finger moving right) steps back one item; zero or negative steps
		// forward.
		onKeyDown(velocityX > 0 ? android.view.KeyEvent.KEYCODE_DPAD_LEFT : android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
