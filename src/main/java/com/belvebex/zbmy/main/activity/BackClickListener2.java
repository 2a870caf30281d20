/*
 * Click handler for the exchange-success page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 兑换成功页的返回：关闭当前页
 */
public class BackClickListener2 implements View.OnClickListener {
	private final NXDHCGActivity host;

	public BackClickListener2(NXDHCGActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
