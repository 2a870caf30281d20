/*
 * Runs on the Timer's thread on each tick and only posts an empty message to the host's handler,
 * leaving all UI changes to that handler.
 */
package com.belvebex.zbmy.main.activity;

import java.util.TimerTask;

/**
 * 获取验证码后的倒计时：每秒通知注册页一次
 */
public class RegCountdownTask extends TimerTask {
	private final RegActivity host;

	public RegCountdownTask(RegActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.handler.sendEmptyMessage(0);
	}
}
