/*
 * Starts the shake on the host's main thread once the channel sound has finished downloading.
 */
package com.belvebex.zbmy.main.activity.home;

import com.evnoto.net.NetCallBack;

/**
 * 频道声音下载完成：开始摇奖
 */
public class SoundDownloadListener extends NetCallBack.Listener {
	private final ShakeFragment host;

	public SoundDownloadListener(ShakeFragment.SoundInfoCallback callback) {
		super(callback);
		// The host is taken from the SoundInfoCallback that also goes to the parent listener.
		host = callback.host();
	}

	@Override
	protected void done(Object... params) {
		android.app.Activity activity = host.getActivity();
		if (activity == null) {
			return;
		}
		// Posts to the UI thread, so startShake always runs on the main thread whichever thread
		// calls done.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				host.startShake();
			}
		});
	}
}
