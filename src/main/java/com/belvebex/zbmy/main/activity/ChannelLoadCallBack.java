/*
 * Handles the channel list for the shake page. It selects the first channel only if none is
 * selected yet.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.TvInfo;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 频道列表到达：还没选频道时选第一个
 */
public class ChannelLoadCallBack implements NetCallBack {
	private final NXShakeActivity host;

	public ChannelLoadCallBack(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... data) {
		List<TvInfo> channels = (List<TvInfo>) data[0];
		// An existing selection is left alone, and a null or empty list changes nothing.
		if (host.currentTv == null && channels != null && !channels.isEmpty()) {
			host.currentTv = channels.get(0);
			host.updateTvView();
		}
	}
}
