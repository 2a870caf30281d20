/*
 * Handles the video detail result. On success it fills the host's state, icons and detail tab,
 * then starts playback of either the current episode or a single URL.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 点播内容详情到达：显示详情，播放剧集的当前集或视频地址；失败时提示并关闭
 */
public class DetailCallBackImpl implements NetCallBack {
	private final VideoDBActivity host;

	public DetailCallBackImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void loadFinished(Object result, boolean success, String message) {
		if (!success) {
			AppTool.tsMsg(host, message);
			// On failure the message is shown and the page closes, so no player starts.
			host.closeActivity();
			return;
		}
		ContentStruct content = (ContentStruct) result;
		host.currentContent = content;
		// A title passed in earlier is kept; the content title only fills a missing one.
		if (!ObjTool.isNotNull(host.videoTitle)) {
			host.videoTitle = content.title;
		}
		host.topControls.nameTv.setText(content.title);
		// ifinfavorite above 0 selects the icon for content already in favourites.
		host.favoriteIv.setImageResource(content.ifinfavorite > 0 ? R.drawable.cl_qxsc_an : R.drawable.cl_sc_an);
		host.reportContentView(content);
		host.showDetailTab();
		// A positive serialTotal together with a serialList chooses episode playback. Anything
		// else plays videourl.
		if (content.serialTotal > 0 && ObjTool.isNotNull(content.serialList)) {
			host.playCurrentSerial();
		} else {
			host.playUrl(content.videourl);
		}
	}
}
