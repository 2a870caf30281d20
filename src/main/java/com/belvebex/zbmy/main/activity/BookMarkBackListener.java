/*
 * Click handler for the history page's back button; it simply finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 历史记录页的返回
 */
public class BookMarkBackListener implements View.OnClickListener {
	private final UserBookMarkActivity host;

	public BookMarkBackListener(UserBookMarkActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
