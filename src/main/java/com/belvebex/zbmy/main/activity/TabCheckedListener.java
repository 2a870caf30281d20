/*
 * Switches VideoDBActivity's bottom tab. It records the matching entry of tabNames (index 0
 * detail, 1 series or related, 2 comments) and shows that panel; other IDs change nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.belvebex.zbmy.yanting.R;

/**
 * 点播页底部标签：详情、剧集或相关（有剧集时为剧集）、评论
 */
public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final VideoDBActivity host;

	public TabCheckedListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rd_xq) {
			host.selectedTab = host.tabNames[0];
			host.showDetailTab();
		} else if (checkedId == R.id.rd_jjxg) {
			host.selectedTab = host.tabNames[1];
			// The middle tab shows episodes only when the current content has serialTotal above 0.
			// A null content or a total of 0 falls back to related videos.
			if (host.currentContent != null && host.currentContent.serialTotal > 0) {
				host.showSeriesTab();
			} else {
				host.showRelatedTab();
			}
		} else if (checkedId == R.id.rd_pl) {
			host.selectedTab = host.tabNames[2];
			host.showCommentTab();
		}
	}
}
