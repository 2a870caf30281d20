/*
 * Handles the shake sound resource. If a channel is already selected, the data goes straight to
 * the host's SoundCallBack. Otherwise the TvSoundInfo is kept on the host for later. Errors always
 * go to SoundCallBack.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.evnoto.net.NetCallBack;

/**
 * 摇一摇声音资源到达：已选频道时下载声音，否则先记下
 */
public class ChannelListCallBack implements NetCallBack {
	private final NXShakeActivity host;

	public ChannelListCallBack(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		if (host.currentTv != null) {
			host.new SoundCallBack().onSuccess(data);
		} else {
			host.soundInfo = (TvSoundInfo) data[0];
		}
	}

	@Override
	public void onError(Object... data) {
		host.new SoundCallBack().onError(data);
	}
}
