/*
 * Handles the reply to the favorites list request. On success the received list replaces
 * host.favorites outright and the host redraws; on failure the first data element is shown as a
 * toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;

/**
 * 收藏列表到达：显示列表
 */
public class FavLoadCallBack implements NetCallBack {
	private final UserFavActivity host;

	public FavLoadCallBack(UserFavActivity host) {
		this.host = host;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// Unchecked cast: data[0] must be an ArrayList of ContentStruct, or this throws
		// ClassCastException.
		host.favorites = (ArrayList<ContentStruct>) data[0];
		host.showFavorites();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
