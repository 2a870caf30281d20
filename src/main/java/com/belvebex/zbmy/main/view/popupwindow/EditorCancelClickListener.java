/*
 * Closes the editor first, then reports rightButListener with the x and y stored on the popup when
 * the finger went down.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

/**
 * 输入框弹窗的取消
 */
public class EditorCancelClickListener implements View.OnClickListener {
	private final PopupWindowEditor popup;

	public EditorCancelClickListener(PopupWindowEditor popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		popup.listener.rightButListener(popup.x, popup.y);
	}
}
