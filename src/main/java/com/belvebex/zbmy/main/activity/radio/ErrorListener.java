/*
 * Handles a Vitamio playback error. It clears the playing flag, shows a toast, broadcasts pos -1
 * with the current url so pages can reset, and stops playback.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;
import android.widget.Toast;

import io.vov.vitamio.MediaPlayer;

/**
 * 播放出错：提示，告知页面（pos -1）并停止播放
 */
public class ErrorListener implements MediaPlayer.OnErrorListener {
	private final AudioPlayService host;

	public ErrorListener(AudioPlayService host) {
		this.host = host;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		host.playing = false;
		Toast.makeText(host, "不能播放", Toast.LENGTH_SHORT).show();
		// A pos of -1 is never a valid percentage, so receivers of ACTION_AUDIO_PLAY can tell an
		// error from a progress update.
		host.sendBroadcast(new Intent(AudioPlayService.ACTION_AUDIO_PLAY).putExtra("pos", -1).putExtra("url", host.url));
		host.stopPlayback();
		// Returning true marks the error as handled.
		return true;
	}
}
