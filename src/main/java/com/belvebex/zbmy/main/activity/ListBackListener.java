/*
 * Back button on the earthquake warning list: a click finishes the host DizhenYujingListAct.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 地震预警列表的返回：关闭当前页
 */
public class ListBackListener implements View.OnClickListener {
	private final DizhenYujingListAct host;

	public ListBackListener(DizhenYujingListAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
