/*
 * Handles the reply to a favorite-delete request. The loading view is hidden either way. On
 * success the row is dropped from the list and the list is refreshed; on failure the error is
 * shown as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 删除收藏的结果：成功时从列表中去掉该条
 */
public class FavDeleteCallBack implements NetCallBack {
	private final UserFavActivity host;

	public FavDeleteCallBack(UserFavActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// Removes by index, using the position stored by the long press, so host.selectedPos must
		// still point at the deleted row when the reply arrives.
		host.favorites.remove(host.selectedPos);
		host.adapter.notifyDataSetChanged();
		AppTool.tsMsg(host, "删除成功");
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
