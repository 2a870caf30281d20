/*
 * A long press on a favorite stores its position in host.selectedPos, which FavDeleteCallBack
 * later uses to remove the row, and then asks the host to delete it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按收藏：删除该条
 */
public class FavItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final UserFavActivity host;

	public FavItemLongClickListener(UserFavActivity host) {
		this.host = host;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		host.selectedPos = position;
		host.deleteFavorite();
		// Returning true consumes the press, so the normal item click does not also fire.
		return true;
	}
}
