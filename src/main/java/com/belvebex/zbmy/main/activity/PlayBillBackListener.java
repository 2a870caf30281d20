/*
 * Back button on the programme schedule screen: a click finishes the host
 * LivePlayBillListActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 节目单页的返回键
 */
public class PlayBillBackListener implements View.OnClickListener {
	private final LivePlayBillListActivity host;

	public PlayBillBackListener(LivePlayBillListActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
