/*
 * Back button on the earthquake map: a click finishes the host DizhenMapAct.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 地震地图的返回：关闭当前页
 */
public class MapBackListener implements View.OnClickListener {
	private final DizhenMapAct host;

	public MapBackListener(DizhenMapAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
