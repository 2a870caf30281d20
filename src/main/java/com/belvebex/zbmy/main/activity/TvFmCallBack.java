/*
 * On channel selection, dismisses the picker and stores the chosen TvInfo and its fc_id on
 * NXShakeActivity. It then refreshes the channel view and loads that channel's sound list.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.view.XChannelChooseView;

/**
 * 选中频道：显示频道并取它的声音资源
 */
public class TvFmCallBack implements XChannelChooseView.OnChannelPaneClickListener {
	private final NXShakeActivity host;

	public TvFmCallBack(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void onChannelClick(TvInfo tv) {
		host.tvFmPopup.dismiss();
		host.currentTv = tv;
		host.selectedTvId = tv.getFc_id();
		host.updateTvView();
		host.loadSoundList();
	}
}
