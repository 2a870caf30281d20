/*
 * Finishes the whole hosting activity when the header's left button is tapped.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

/**
 * 专区页里的新闻栏目：左上角关闭专区页
 */
public class HeadLeftBackListener implements View.OnClickListener {
	private final JRCDAFragment host;

	public HeadLeftBackListener(JRCDAFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.getActivity().finish();
	}
}
