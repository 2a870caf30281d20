/*
 * Back button on the comment page; it calls the host's closeActivity instead of finish.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 评论页的返回：关闭评论页
 */
public class CommentBackListener implements View.OnClickListener {
	private final CommentListActivity host;

	public CommentBackListener(CommentListActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.closeActivity();
	}
}
