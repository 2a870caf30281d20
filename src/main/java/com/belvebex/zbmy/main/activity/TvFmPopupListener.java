/*
 * When a column button is tapped, dismisses the picker and takes the button's text as the column
 * name and its tag as catId. It then calls the host's initListeners.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.Button;

import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;

/**
 * 选中一个精品栏目：显示该栏目
 */
public class TvFmPopupListener implements XChannelChooseView_jplm.OnChannelPaneClickListener {
	private final NXJPLMActivity host;

	public TvFmPopupListener(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.tvFmPopup.dismiss();
		// The cast and getTag() expect every view passed in to be a Button with a tag.
		host.categoryName = ((Button) v).getText();
		host.catId = v.getTag().toString();
		host.initListeners();
	}
}
