/*
 * Handles the reply to the video page's unfavorite request. On success it sets
 * currentContent.ifinfavorite to 0 and swaps the icon, so the next click on the favorite button
 * takes the collect branch in OnClickListenerImpl.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 取消收藏的结果
 */
public class FavoriteCallBackImpl implements NetCallBack {
	private final VideoDBActivity host;

	public FavoriteCallBackImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void loadFinished(Object result, boolean success, String message) {
		host.dismissLoading();
		if (success) {
			host.currentContent.ifinfavorite = 0;
			host.favoriteIv.setImageResource(R.drawable.cl_sc_an);
			AppTool.tsMsg(host, "取消收藏成功");
		} else {
			AppTool.tsMsg(host, message);
		}
	}
}
