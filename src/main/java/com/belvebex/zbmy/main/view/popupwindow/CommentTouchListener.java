/*
 * Dismisses when a finger lifts at a y above commentEt.getTop(). Every touch returns true, so all
 * touches on the mask are consumed here.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点评论栏以外（上方的遮罩）时关闭评论栏
 */
public class CommentTouchListener implements View.OnTouchListener {
	private final PopupWindowComment popup;

	public CommentTouchListener(PopupWindowComment popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < popup.commentEt.getTop()) {
			popup.dismiss();
		}
		return true;
	}
}
