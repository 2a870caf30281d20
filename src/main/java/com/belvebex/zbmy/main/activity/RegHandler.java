/*
 * Handles countdown ticks on the main looper by counting down the host's countdownSeconds.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * 倒计时的每一秒：显示剩余秒数，到 0 时停止并恢复获取验证码按钮
 */
public class RegHandler extends Handler {
	private final RegActivity host;

	public RegHandler(RegActivity host) {
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		// The decrement comes before the check, so starting from 60 the label shows 59 down to 1.
		// The tick that reaches 0 cancels the timer, hides the label and shows the code button
		// again.
		host.countdownSeconds--;
		if (host.countdownSeconds > 0) {
			host.countdownTv.setText(host.countdownSeconds + "秒");
		} else {
			host.timer.cancel();
			host.countdownTv.setVisibility(View.GONE);
			host.getCodeButton.setVisibility(View.VISIBLE);
		}
	}
}
