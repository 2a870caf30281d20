/*
 * Applies a coin win after its animation. It closes the animation popup, adds the won amount to
 * the host's coin count, and shows the win message with the two follow-up buttons.
 */
package com.belvebex.zbmy.main.activity.home;

import android.text.Html;

import com.belvebex.zbmy.main.model.ShakeResult;

/**
 * 摇中金币：动画结束后加到金币数上并提示
 */
public class ShakeResultDelayTask implements Runnable {
	private final ShakeFragment host;
	private final ShakeResult result;

	/**
	 * The host is taken from the callback, so this task updates the same fragment that made the
	 * request.
	 */
	public ShakeResultDelayTask(ShakeFragment.ShakeResultCallback callback, ShakeResult result) {
		this.host = callback.host();
		this.result = result;
	}

	@Override
	public void run() {
		host.animationPopup.dismiss();
		// Adds to the local total rather than reloading it; for example, 120 coins plus result.num
		// 30 shows 130.
		host.gold += result.num;
		host.goldText.setText("" + host.gold);
		// The message is rendered with Html.fromHtml, so the server text may carry HTML markup.
		host.showIconPopupSimple(Html.fromHtml(result.message), "继续摇奖", "我的奖品");
	}
}
