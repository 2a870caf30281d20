/*
 * Runs once the on-demand video is ready. It hides the loading view, records the wait and the
 * duration as strings on the host, and seeks to any saved bookmark. It then starts playback, sets
 * both control bars to the pause icon and shows the controls.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.util.DateUtils2.ServerTime;
import com.belvebex.zbmy.yanting.R;

import io.vov.vitamio.MediaPlayer;

/**
 * 点播视频可以播放：记下开始时间和等待时长，从书签位置开始播放并显示控制栏
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
	private final VideoDBActivity host;
	/** 开始请求播放的时间（秒） */
	private final long startReady;

	public PreparedListener(VideoDBActivity host, long startReady) {
		this.host = host;
		this.startReady = startReady;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		host.loadingView.setVisibility(View.GONE);
		// The wait is ServerTime.now() minus the startReady given at construction, so 107 minus
		// 100 gives "7s"; both values must be in the same unit.
		host.loadingLength = (ServerTime.now() - startReady) + "s";
		// The millisecond duration is divided with integer division, so 125900 becomes "125s".
		host.videoLength = mp.getDuration() / 1000 + "s";
		host.startTime2 = ServerTime.currentTimeMillis() + "";
		// A bookmark of 0 or less means start from the beginning, so no seek is made.
		if (host.bookmarkPosition > 0) {
			host.videoView.seekTo(host.bookmarkPosition);
		}
		host.videoView.start();
		host.portraitControls.playPauseIv.setImageResource(R.drawable.lb_zt_an);
		host.landscapeControls.playPauseIv.setImageResource(R.drawable.lb_zt_an);
		host.showControls();
	}
}
