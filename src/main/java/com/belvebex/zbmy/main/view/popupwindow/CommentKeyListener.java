/*
 * Sends only when the Enter key is released, so one press submits once. That release is consumed,
 * while every other key event, including Enter's press, goes on to the input box.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.KeyEvent;
import android.view.View;

/**
 * 评论输入框的回车：发送
 */
public class CommentKeyListener implements View.OnKeyListener {
	private final PopupWindowComment popup;

	public CommentKeyListener(PopupWindowComment popup) {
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
