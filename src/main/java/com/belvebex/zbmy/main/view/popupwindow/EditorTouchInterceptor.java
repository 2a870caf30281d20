/*
 * Stores the raw screen position of each press on the popup for the button listeners to report. It
 * returns true only for ACTION_OUTSIDE, which swallows touches outside the popup; all other
 * touches pass on.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框弹窗：记下按下的位置（交给监听者），弹窗外的触摸不关闭它
 */
public class EditorTouchInterceptor implements View.OnTouchListener {
	private final PopupWindowEditor popup;

	public EditorTouchInterceptor(PopupWindowEditor popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			popup.x = event.getRawX();
			popup.y = event.getRawY();
		}
		return event.getAction() == MotionEvent.ACTION_OUTSIDE;
	}
}
