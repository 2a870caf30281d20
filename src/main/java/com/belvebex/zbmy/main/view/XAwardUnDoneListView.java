package com.belvebex.zbmy.main.view;

import android.content.Context;

/**
 * 未确定领取的奖品列表
 */
public class XAwardUnDoneListView extends XAwardDoneListView {
	public XAwardUnDoneListView(Context context) {
		super(context);
	}

	@Override
	protected String status() {
		return "0";
	}
}
