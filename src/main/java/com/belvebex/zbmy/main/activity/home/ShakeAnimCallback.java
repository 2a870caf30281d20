/*
 * Decides what a detected shake does: open the channel chooser, ignore the shake while a popup is
 * up, or start the draw.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.activity.ShakeAnimController;

/**
 * 摇动手机：已选频道且没有弹窗时开始摇奖，否则弹出频道选择
 */
public class ShakeAnimCallback implements ShakeAnimController.OnShakeListener {
	private final ShakeFragment host;

	public ShakeAnimCallback(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void onShake() {
		// Without a channel there is nothing to draw for, so the chooser is shown and detection is
		// restarted for the next shake.
		if (host.tvInfo == null) {
			host.showTvFmPopup();
			host.shakeController.start();
		} else if (host.popupShowing) {
			// While a popup is showing, the shake is dropped and detection simply restarts.
			host.shakeController.start();
		} else {
			host.vibrate();
			host.startShake();
		}
	}
}
