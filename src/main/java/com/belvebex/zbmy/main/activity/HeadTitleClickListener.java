/*
 * A tap on the title toggles the column-picker popup.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 精品栏目页的标题：展开、收起栏目选择
 */
public class HeadTitleClickListener implements View.OnClickListener {
	private final NXJPLMActivity host;

	public HeadTitleClickListener(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		togglePopup(host);
	}

	/**
	 * Shared with HeadRightClickListener. It builds the popup on first use, because tvFmPopup must
	 * exist before isShowing can be called, then dismisses the popup if it is showing or drops it
	 * down otherwise.
	 */
	static void togglePopup(NXJPLMActivity host) {
		if (host.tvFmPopup == null) {
			host.createPopup();
		}
		if (host.tvFmPopup.isShowing()) {
			host.tvFmPopup.dismiss();
		} else {
			host.showDropDown();
		}
	}
}
