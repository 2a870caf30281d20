/*
 * Click handler for the earthquake detail page's back button; it finishes the host activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 地震详情的返回：关闭当前页
 */
public class DetailBackListener implements View.OnClickListener {
	private final DizhenDetailAct host;

	public DetailBackListener(DizhenDetailAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
