package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 分页栏目的返回：关闭当前页
 */
public class PagerBackListener implements View.OnClickListener {
	private final HOFActivity host;

	public PagerBackListener(HOFActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
