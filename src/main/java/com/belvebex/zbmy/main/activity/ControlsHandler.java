/*
 * Runs the playback page's control-bar messages on the thread this Handler is bound to. One
 * message type refreshes progress in a loop; the other hides the controls.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 点播页控制栏：显示期间每秒刷新播放进度，到时隐藏
 */
public class ControlsHandler extends Handler {
	private final VideoDBActivity host;

	public ControlsHandler(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == VideoDBActivity.MSG_SHOW_CONTROLS) {
			host.updateProgress();
			// Re-posts itself every 1000 ms. Nothing here stops the loop, so MSG_SHOW_CONTROLS
			// must be removed from the queue to end it.
			sendEmptyMessageDelayed(VideoDBActivity.MSG_SHOW_CONTROLS, 1000);
			// Checked on each tick: the loading view is hidden once playback is running.
			if (host.videoView != null && host.videoView.isPlaying()) {
				host.loadingView.setVisibility(View.GONE);
			}
		} else if (msg.what == VideoDBActivity.MSG_HIDE_CONTROLS) {
			host.hideControls();
		}
	}
}
