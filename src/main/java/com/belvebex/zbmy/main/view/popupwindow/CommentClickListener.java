/*
 * Passes a tap on the send button to the popup's submitComment, which does the actual sending.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

/**
 * 评论栏的“发送”
 */
public class CommentClickListener implements View.OnClickListener {
	private final PopupWindowComment popup;

	public CommentClickListener(PopupWindowComment popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.submitComment();
	}
}
