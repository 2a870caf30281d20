/*
 * Dismisses when a finger lifts above supportTv's top edge. Every touch returns true, so touches
 * on the mask are consumed here.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点话题评论栏以外（上方的遮罩）时关闭评论栏
 */
public class CommentTopicTouchListener implements View.OnTouchListener {
	private final PopupWindowCommentTopic popup;

	public CommentTopicTouchListener(PopupWindowCommentTopic popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < popup.supportTv.getTop()) {
			popup.dismiss();
		}
		return true;
	}
}
