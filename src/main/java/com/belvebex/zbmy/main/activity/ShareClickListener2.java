/*
 * Shares the prize on the detail page using its name and small picture; while host.commodity is
 * null, the tap does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 奖品详情的分享：奖品名称和图片
 */
public class ShareClickListener2 implements View.OnClickListener {
	private final NXLPXQActivity host;

	public ShareClickListener2(NXLPXQActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.commodity != null) {
			ShareHelper.share(host, null, host.commodity.fa_pic_small, host.commodity.fa_title, host.label);
		}
	}
}
