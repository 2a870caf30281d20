/*
 * Handles the add-to-favourites result. It dismisses loading and either switches the icon and
 * confirms, or shows the error message.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 收藏的结果
 */
public class CollectCallBackImpl implements NetCallBack {
	private final VideoDBActivity host;

	public CollectCallBackImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void loadFinished(Object result, boolean success, String message) {
		host.dismissLoading();
		if (success) {
			// Uses the same drawable that DetailCallBackImpl shows for content already in
			// favourites.
			host.favoriteIv.setImageResource(R.drawable.cl_qxsc_an);
			AppTool.tsMsg(host, "收藏成功");
		} else {
			AppTool.tsMsg(host, message);
		}
	}
}
