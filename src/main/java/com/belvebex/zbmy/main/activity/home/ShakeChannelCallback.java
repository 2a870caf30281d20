/*
 * Receives the shake sound resources for a channel and either passes them on to the host's
 * SoundInfoCallback or keeps them until a channel is chosen.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.evnoto.net.NetCallBack;

/**
 * 摇一摇声音资源到达：已选频道时下载声音，否则先记下
 */
public class ShakeChannelCallback implements NetCallBack {
	private final ShakeFragment host;

	public ShakeChannelCallback(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		// With a channel set, the same data goes through a new SoundInfoCallback, as if that
		// callback had received it directly.
		if (host.tvInfo != null) {
			host.new SoundInfoCallback().onSuccess(data);
		} else {
			// Without a channel, only the first element is kept, cast to TvSoundInfo, for use
			// after a channel is chosen.
			host.soundInfo = (TvSoundInfo) data[0];
		}
	}

	@Override
	public void onError(Object... data) {
		host.new SoundInfoCallback().onError(data);
	}
}
