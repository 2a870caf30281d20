/*
 * Once the shake animation ends, this starts the shake request for the current user and channel
 * and reports the result to the host's ShakeResultCallback.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.loader.ShakeTask;
import com.belvebex.zbmy.main.util.session.UserSession;

/**
 * 摇动动画结束：向服务器要摇奖结果
 */
public class ShakeDelayTask implements Runnable {
	private final ShakeFragment host;

	public ShakeDelayTask(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		// tvInfo must be non-null when this runs, because its fc_id is sent along with the user
		// id.
		new ShakeTask(host.new ShakeResultCallback()).execute(UserSession.getUserId(), host.tvInfo.getFc_id());
	}
}
