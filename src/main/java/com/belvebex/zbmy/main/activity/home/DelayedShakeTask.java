/*
 * Opens the channel chooser when run, as long as the fragment is still attached.
 */
package com.belvebex.zbmy.main.activity.home;

/**
 * 进入摇一摇页后：弹出频道选择
 */
public class DelayedShakeTask implements Runnable {
	private final ShakeFragment host;

	public DelayedShakeTask(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		// The task may run after the fragment has left its activity; in that case nothing is
		// shown.
		if (host.getActivity() != null) {
			host.createTvFmPopup();
		}
	}
}
