/*
 * Query button: host.checkInput returns an error message or null. A message is shown as a toast;
 * null means the input passed, and the query is submitted.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.evnoto.util.AppTool;

/**
 * 便民查询的“查询”：输入有效时提交
 */
public class NXPeopleQueryClickListener implements View.OnClickListener {
	private final NXPeopleQueryActivity host;

	public NXPeopleQueryClickListener(NXPeopleQueryActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String error = host.checkInput();
		if (error != null) {
			AppTool.tsMsg(host, error);
		} else {
			host.submitQuery();
		}
	}
}
