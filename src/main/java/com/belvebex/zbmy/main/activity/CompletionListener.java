/*
 * Passes the player's completion event to the host's playNextSerial, which decides what happens
 * next.
 */
package com.belvebex.zbmy.main.activity;

import io.vov.vitamio.MediaPlayer;

/**
 * 点播播放完：剧集播下一集，否则关闭页面
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
	private final VideoDBActivity host;

	public CompletionListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		host.playNextSerial();
	}
}
