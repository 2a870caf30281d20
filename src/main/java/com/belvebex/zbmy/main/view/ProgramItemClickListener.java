/*
 * Opens the detail of one program shown under a category row.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点栏目下的节目：打开该内容
 */
public class ProgramItemClickListener implements View.OnClickListener {
	private final CatNoImgModeView host;
	/**
	 * The content is fixed when the listener is made, so each program view needs its own listener.
	 */
	private final ContentStruct content;

	public ProgramItemClickListener(CatNoImgModeView host, ContentStruct content) {
		this.host = host;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		LoginChecker.openContentDetail(host.context, content, host.mLabel, host.wCat);
	}
}
