/*
 * Handles a shake on the room page. If a popup is showing or shakeReady is false, detection
 * restarts; otherwise the phone vibrates and the draw starts.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 房间里摇动手机：没有弹窗时开始摇奖，否则继续检测
 */
public class ShakeAnimCallBack implements ShakeAnimController.OnShakeListener {
	private final NXXCYShakeActivity host;

	public ShakeAnimCallBack(NXXCYShakeActivity host) {
		this.host = host;
	}

	@Override
	public void onShake() {
		if (host.popupShowing || !host.shakeReady) {
			host.shakeController.reset();
		} else {
			host.vibrate();
			host.startShake();
		}
	}
}
