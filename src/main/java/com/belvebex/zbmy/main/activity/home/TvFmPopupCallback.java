/*
 * Handles a channel pick from the chooser. It closes the popup, stores the channel, refreshes the
 * channel display and requests that channel's shake resources.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.view.XChannelChooseView;

/**
 * 选中频道：显示频道并取它的声音资源
 */
public class TvFmPopupCallback implements XChannelChooseView.OnChannelPaneClickListener {
	private final ShakeFragment host;

	public TvFmPopupCallback(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void onChannelClick(TvInfo tv) {
		// The popup is closed before the new channel is applied, so it is gone even if a later
		// step throws.
		host.tvFmPopup.dismiss();
		host.tvInfo = tv;
		host.updateChannelView();
		// Loading the sound info comes after tvInfo is set, so ShakeChannelCallback finds a
		// channel and passes the data on instead of only storing it.
		host.loadShakeInfo();
	}
}
