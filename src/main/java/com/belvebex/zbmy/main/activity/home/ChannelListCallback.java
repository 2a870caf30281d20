/*
 * Picks a default channel for the shake page when the channel list arrives.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.TvInfo;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 频道列表到达：还没选频道时选第一个
 */
public class ChannelListCallback implements NetCallBack {
	private final ShakeFragment host;

	public ChannelListCallback(ShakeFragment host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... data) {
		List<TvInfo> channels = (List<TvInfo>) data[0];
		// A channel already chosen by the user is never replaced. A null or empty list leaves
		// tvInfo null, so a later shake opens the chooser instead.
		if (host.tvInfo == null && channels != null && !channels.isEmpty()) {
			host.tvInfo = channels.get(0);
			host.updateChannelView();
		}
	}
}
