/*
 * Shares the redeemed prize from NXDHCGActivity. The link passed is null, so only the goods name
 * is shared, as both title and text.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 兑换成功页的分享：兑换的奖品
 */
public class ShareClickListener implements View.OnClickListener {
	private final NXDHCGActivity host;

	public ShareClickListener(NXDHCGActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.share(host, null, host.imageUrl, host.goodsName, host.label);
	}
}
