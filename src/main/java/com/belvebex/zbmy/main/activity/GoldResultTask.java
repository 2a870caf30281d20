/*
 * Runnable that applies a gold prize. It closes the shake animation popup, adds result.num to
 * host.myGold, shows the new total and opens a dialog with the HTML prize message.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ShakeResult;

/**
 * 摇中金币：动画结束后加到金币数上并提示
 */
public class GoldResultTask implements Runnable {
	private final NXShakeActivity host;
	private final ShakeResult result;

	public GoldResultTask(NXShakeActivity.ShakeCallBack callBack, ShakeResult result) {
		this.host = callBack.host();
		this.result = result;
	}

	@Override
	public void run() {
		host.animationPopup.dismiss();
		host.myGold += result.num;
		// Concatenating with an empty string passes text; setText with a bare int would be read as
		// a resource id.
		host.goldText.setText("" + host.myGold);
		host.showIconPopupSimple(Html.fromHtml(result.message), "继续摇奖", "我的奖品");
	}
}
