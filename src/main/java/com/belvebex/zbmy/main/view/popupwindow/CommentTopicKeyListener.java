/*
 * Same Enter handling as the plain comment bar: it submits when the key is released and consumes
 * that release, letting the press and all other keys reach the input box.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.KeyEvent;
import android.view.View;

/**
 * 话题评论输入框的回车：发送
 */
public class CommentTopicKeyListener implements View.OnKeyListener {
	private final PopupWindowCommentTopic popup;

	public CommentTopicKeyListener(PopupWindowCommentTopic popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			popup.submitComment();
			return true;
		}
		return false;
	}
}
