/*
 * When the room's shake animation ends, starts a ShakeTask with the user ID and the host's roomId,
 * delivering the result to a new ShakeResultCallBack bound to the host.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.loader.ShakeTask;
import com.belvebex.zbmy.main.util.session.UserSession;

/**
 * 房间里的摇动动画结束：向服务器要这个房间的摇奖结果
 */
public class ShakeDelayRunnable implements Runnable {
	private final NXXCYShakeActivity host;

	public ShakeDelayRunnable(NXXCYShakeActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		new ShakeTask(host.new ShakeResultCallBack()).execute(UserSession.getUserId(), host.roomId);
	}
}
