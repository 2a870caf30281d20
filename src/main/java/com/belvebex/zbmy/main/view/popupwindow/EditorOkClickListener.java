/*
 * The text is read after dismiss and trimmed of surrounding whitespace, so an entry of only blanks
 * reaches the listener as an empty string.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

/**
 * 输入框弹窗的确定：关闭弹窗，把输入的文字交给监听者
 */
public class EditorOkClickListener implements View.OnClickListener {
	private final PopupWindowEditor popup;

	public EditorOkClickListener(PopupWindowEditor popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		popup.listener.leftButListener(popup.x, popup.y, popup.content.getText().toString().trim());
	}
}
