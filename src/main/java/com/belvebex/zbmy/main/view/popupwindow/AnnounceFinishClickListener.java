/*
 * Adapts AnnounceView's finish callback to the popup: its onChannelClick only dismisses the given
 * PopupWindowAnnouncemnet.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.belvebex.zbmy.main.view.AnnounceView;

/**
 * 公告看完（点“知道了”）后关闭公告弹窗
 */
public class AnnounceFinishClickListener implements AnnounceView.OnFinishListener {
	private final PopupWindowAnnouncemnet popup;

	public AnnounceFinishClickListener(PopupWindowAnnouncemnet popup) {
		this.popup = popup;
	}

	@Override
	public void onChannelClick() {
		popup.dismiss();
	}
}
