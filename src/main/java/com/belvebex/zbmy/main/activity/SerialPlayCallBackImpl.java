/*
 * Receives an episode's play address and passes the map's "url" value straight to the host's
 * playUrl. On failure only the message is shown.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.Map;

/**
 * 剧集当前集的播放地址到达：播放它
 */
public class SerialPlayCallBackImpl implements NetCallBack {
	private final VideoDBActivity host;

	public SerialPlayCallBackImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFinished(Object result, boolean success, String message) {
		if (success) {
			host.playUrl((String) ((Map<String, Object>) result).get("url"));
		} else {
			AppTool.tsMsg(host, message);
		}
	}
}
