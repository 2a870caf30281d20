/*
 * Click handler for the claim-success page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 领取成功页的返回：关闭当前页
 */
public class BackClickListener3 implements View.OnClickListener {
	private final NXLQCGActivity host;

	public BackClickListener3(NXLQCGActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
