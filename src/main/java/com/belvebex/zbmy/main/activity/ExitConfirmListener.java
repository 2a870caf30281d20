/*
 * Handles the mobile-network warning on the video page. Views are built only after the user
 * agrees.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.dialog.ExitDialog;

/**
 * 点播页非 wifi 提示：继续则初始化并加载视频，否则关闭
 */
public class ExitConfirmListener implements ExitDialog.MyEOnclickListener {
	private final VideoDBActivity host;

	public ExitConfirmListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onConfirm() {
		// Views and listeners are set up before the detail request, whose callback fills them.
		host.initViews();
		host.initListeners();
		host.loadVideoDetail();
	}

	@Override
	public void onCancle() {
		host.closeActivity();
	}
}
