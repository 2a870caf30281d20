/*
 * Confirm button on the query result: a click finishes NXPeopleResultActivity and returns to the
 * screen below it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 查询结果的“确定”：关闭结果页
 */
public class NXPeopleResultClickListener implements View.OnClickListener {
	private final NXPeopleResultActivity host;

	public NXPeopleResultClickListener(NXPeopleResultActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
