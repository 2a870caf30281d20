/*
 * Runs gallery page turns when switch messages arrive.
 */
package com.belvebex.zbmy.main.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 轮播图定时翻页
 */
public class GallerySwitchHandler extends Handler {
	private final AutoSwitchGallery host;

	public GallerySwitchHandler(AutoSwitchGallery host) {
		// The main looper is bound here, so doSwitch always runs on the UI thread whatever thread
		// posted the message.
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if (msg.what == host.H_WHAT_SWITCH_GALLERY) {
			host.doSwitch();
		}
	}
}
