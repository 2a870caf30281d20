/*
 * Hands the share tap on NXLQCGActivity to the host's own share dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 领取成功页的分享：弹出分享框
 */
public class ShareClickListener3 implements View.OnClickListener {
	private final NXLQCGActivity host;

	public ShareClickListener3(NXLQCGActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.showShareDialog();
	}
}
