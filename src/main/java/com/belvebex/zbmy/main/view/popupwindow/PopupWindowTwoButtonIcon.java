/*
 * Adds an optional icon to the two-button popup. Both initData overloads fill the message and
 * button texts through the parent's four-argument initData, with Html.fromHtml("") as the first
 * argument. One overload then shows the icon, loaded from iconUrl by the application's image
 * loader, and the other hides it.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.yanting.R;

/**
 * 带图标的两按钮弹窗（中奖提示）：图标在提示上方
 */
public class PopupWindowTwoButtonIcon extends PopupWindowTwoButton {
	private final ImageView icon;

	public PopupWindowTwoButtonIcon(Activity context, PopupWindowListener listener) {
		super(context, listener);
		icon = (ImageView) getContentView().findViewById(R.id.icon);
	}

	public void initData(String iconUrl, Spanned msg, String leftBtn, String rightBtn) {
		initData(Html.fromHtml(""), msg, leftBtn, rightBtn);
		icon.setVisibility(View.VISIBLE);
		CustomApplication.instance.getImageLoader().displayImage(iconUrl, icon, CustomApplication.myImageOptions,
				CustomApplication.appState);
	}

	public void initData(Spanned msg, String leftBtn, String rightBtn) {
		initData(Html.fromHtml(""), msg, leftBtn, rightBtn);
		// GONE rather than INVISIBLE, so the hidden icon takes up no space.
		icon.setVisibility(View.GONE);
	}
}
