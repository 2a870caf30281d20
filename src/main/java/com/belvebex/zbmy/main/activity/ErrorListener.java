/*
 * On a playback error, shows a message and hands over to playNextSerial, the same path as
 * completion.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.util.AppTool;

import io.vov.vitamio.MediaPlayer;

/**
 * 点播播放出错：剧集播下一集，否则关闭页面
 */
public class ErrorListener implements MediaPlayer.OnErrorListener {
	private final VideoDBActivity host;

	public ErrorListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		AppTool.tsMsg(host, "视频播放中断");
		host.playNextSerial();
		// Returning true reports the error as handled to the player.
		return true;
	}
}
