/*
 * Adapter for the comment popup's listener: any sent comment, whatever its id and text, just
 * triggers the subclass's share().
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;

/**
 * 评论弹窗的回调：评论发出后调用 share()
 */
public abstract class IShareCallback implements PopupWindowComment.CommentListener {
	public abstract void share();

	@Override
	public void sentComment(String id, String msg) {
		share();
	}
}
