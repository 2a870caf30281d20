/*
 * Handles a shake on NXShakeActivity. With no channel chosen, it opens the channel picker; with a
 * popup showing, it only keeps listening. Otherwise it vibrates and starts the draw.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 摇动手机：已选频道且没有弹窗时开始摇奖，否则弹出频道选择
 */
public class ShakeAnimListener implements ShakeAnimController.OnShakeListener {
	private final NXShakeActivity host;

	public ShakeAnimListener(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void onShake() {
		if (host.currentTv == null) {
			host.showTvFmPopup();
			host.shakeHelper.start();
		} else if (host.popupShowing) {
			host.shakeHelper.start();
		} else {
			host.vibrate();
			host.startShake();
		}
	}
}
