/*
 * Runnable for the claim-success page that shows the share dialog, unless the activity is
 * finishing.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 领取成功稍后弹出分享框
 */
public class DelayedTask implements Runnable {
	private final NXLQCGActivity host;

	public DelayedTask(NXLQCGActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (!host.isFinishing()) {
			host.showShareDialog();
		}
	}
}
