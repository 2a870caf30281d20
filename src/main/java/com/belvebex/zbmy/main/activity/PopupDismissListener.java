/*
 * Whenever the column-picker popup is dismissed, puts the down arrow back on NXJPLMActivity's
 * right image so the arrow matches the closed state.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.PopupWindow;

import com.belvebex.zbmy.yanting.R;

/**
 * 栏目选择收起后：箭头朝下
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final NXJPLMActivity host;

	public PopupDismissListener(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void onDismiss() {
		host.rightImageView.setImageResource(R.drawable.array_jplm_down);
	}
}
