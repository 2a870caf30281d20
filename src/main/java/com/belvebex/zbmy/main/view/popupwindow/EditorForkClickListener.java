/*
 * Like cancel, but it reports forkListener: the popup is dismissed before the listener gets the
 * stored press position.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

/**
 * 输入框弹窗右上角的关闭
 */
public class EditorForkClickListener implements View.OnClickListener {
	private final PopupWindowEditor popup;

	public EditorForkClickListener(PopupWindowEditor popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		popup.listener.forkListener(popup.x, popup.y);
	}
}
