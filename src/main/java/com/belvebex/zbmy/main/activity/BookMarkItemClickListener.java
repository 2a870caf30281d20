/*
 * Opens the tapped history entry through LoginChecker.openContentDetail. It passes the host's
 * label and an empty last argument.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点击历史记录：打开该内容
 */
public class BookMarkItemClickListener implements AdapterView.OnItemClickListener {
	private final UserBookMarkActivity host;

	public BookMarkItemClickListener(UserBookMarkActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes bookMarks directly, so the adapter must show that list in the same
		// order.
		LoginChecker.openContentDetail(host, host.bookMarks.get(position), host.label, "");
	}
}
