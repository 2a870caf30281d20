/*
 * Fills the shared Share instance for an earthquake and opens the share screen from the detail
 * page.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * 地震详情的分享：标题、地点和震级
 */
public class DetailShareListener implements View.OnClickListener {
	private final DizhenDetailAct host;

	public DetailShareListener(DizhenDetailAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Share share = Share.getInstance();
		share.setTitle("地震预警");
		// Before the detail has loaded, only the title is set.
		if (host.dizhenBean != null) {
			share.setText(host.dizhenBean.getDestination() + " " + host.dizhenBean.getMagnitude() + "级");
		}
		// The link stays null until contentBean exists.
		share.setLink(host.contentBean == null ? null : host.contentBean.getUrl());
		share.showActivity(host);
	}
}
