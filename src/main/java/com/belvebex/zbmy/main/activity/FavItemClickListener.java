/*
 * Opens the tapped favorite. The row position indexes host.favorites directly, so the adapter must
 * show that list in the same order, with no extra rows in front of it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点击收藏：打开该内容
 */
public class FavItemClickListener implements AdapterView.OnItemClickListener {
	private final UserFavActivity host;

	public FavItemClickListener(UserFavActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LoginChecker.openContentDetail(host, host.favorites.get(position), host.label, "");
	}
}
