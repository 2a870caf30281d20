/*
 * Click handler for the on-demand video screen, branching on the view id. Portrait and landscape
 * views share the favorite and full-screen branches, while play and pause use a separate method
 * for each orientation.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvebex.zbmy.yanting.R;

/**
 * 点播页的按钮：收藏（已收藏时取消）、分享、全屏与退出全屏、播放暂停、关闭
 */
public class OnClickListenerImpl implements View.OnClickListener {
	private final VideoDBActivity host;

	public OnClickListenerImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.p_t_sc || id == R.id.l_left_sc) {
			// Favorite clicks are ignored until content is loaded.
			if (host.currentContent == null) {
				return;
			}
			// ifinfavorite above 0 means the item is already a favorite and favorite() runs; 0 or
			// less takes collect().
			if (host.currentContent.ifinfavorite > 0) {
				host.favorite();
			} else {
				host.collect();
			}
		} else if (id == R.id.p_t_share) {
			// Sharing needs the current content; without it the click does nothing.
			if (host.currentContent != null) {
				ShareHelper.share(host, host.currentContent.title, host.currentContent.getUrl(), host.currentContent.thumb,
						host.currentContent.title, "点播播放页面");
			}
		} else if (id == R.id.p_t_qp || id == R.id.p_zoomin_iv) {
			host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (id == R.id.l_btm_zoomout_iv || id == R.id.l_back_tv) {
			host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (id == R.id.p_play_pause_iv) {
			host.togglePortraitPlay();
		} else if (id == R.id.l_btm_playpause_iv) {
			host.toggleLandscapePlay();
		} else if (id == R.id.close_iv) {
			host.closeActivity();
		}
	}
}
