/*
 * Runnable for the shake page that opens the channel popup.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 进入摇一摇页后：弹出频道选择
 */
public class DelayedStartTask implements Runnable {
	private final NXShakeActivity host;

	public DelayedStartTask(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		// The popup is skipped if the activity is already finishing when this runs.
		if (!host.isFinishing()) {
			host.createTvFmPopup();
		}
	}
}
