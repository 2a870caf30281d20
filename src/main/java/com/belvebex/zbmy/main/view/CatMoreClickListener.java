/*
 * Opens the category detail screen from a category row's "more" button.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.CatDetActivity;
import com.evnoto.util.TranTool;

/**
 * 栏目标题的“更多”：打开该栏目的内容列表
 */
public class CatMoreClickListener implements View.OnClickListener {
	private final CatNoImgModeView host;

	public CatMoreClickListener(CatNoImgModeView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Bundle bd = new Bundle();
		// The host's cStruct is read at click time, so the extras hold its catid, catname and the
		// host's mLabel under catID, title and mLabel.
		bd.putString("catID", host.cStruct.getCatid());
		bd.putString("title", host.cStruct.getCatname());
		bd.putString("mLabel", host.mLabel);
		TranTool.toAct(host.context, CatDetActivity.class, bd);
	}
}
