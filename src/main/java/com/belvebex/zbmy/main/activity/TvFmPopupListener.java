package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.CategoryStruct;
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
	public void onChannelClick(CategoryStruct category) {
		host.tvFmPopup.dismiss();
		host.categoryName = category.getCatname();
		host.catId = category.getCatid();
		host.initListeners();
	}
}
