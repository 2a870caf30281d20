/*
 * Requests the draw result for NXShakeActivity with the user ID and the current channel's fc_id,
 * so currentTv must be non-null when this runs.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.loader.ShakeTask;
import com.belvebex.zbmy.main.util.AppSession;

/**
 * 摇动动画结束：向服务器要摇奖结果
 */
public class ShakeDoneTask implements Runnable {
	private final NXShakeActivity host;

	public ShakeDoneTask(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		new ShakeTask(host.new ShakeCallBack()).execute(AppSession.UserSession.getUserId(), host.currentTv.getFc_id());
	}
}
