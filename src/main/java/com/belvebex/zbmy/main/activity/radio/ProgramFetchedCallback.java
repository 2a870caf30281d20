/*
 * Merges a fetched program list and online count into the live page's existing AudioInfo, then
 * updates the title, the online count text and the current-program display.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.model.AudioInfo;
import com.evnoto.net.NetCallBack;

/**
 * 直播页的节目单到达：存进频道信息，显示频道名与在线人数，刷新正在播出的节目
 */
public class ProgramFetchedCallback implements NetCallBack {
	private final AudioLivingBroadcastActivity host;

	public ProgramFetchedCallback(AudioLivingBroadcastActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		if (result != null) {
			AudioInfo info = (AudioInfo) result;
			// Only the program list and online count are copied; the host keeps its other channel
			// fields, such as the name shown next.
			host.audioInfo.setPrograme(info.getPrograme());
			host.audioInfo.setOnlineuser(info.getOnlineuser());
			host.audioTitleTv.setText(host.audioInfo.getFc_name());
			host.onlinePeopleTv.setText("在线人数：" + info.getOnlineuser());
			// Message 0 makes the host's handler refresh the now-playing program from the updated
			// list; a null result leaves everything as it was.
			host.handler.sendEmptyMessage(0);
		}
	}
}
