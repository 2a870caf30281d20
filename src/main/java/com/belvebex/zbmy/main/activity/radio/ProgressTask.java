/*
 * Runs periodically while the audio service plays. Each run broadcasts the current url, percent
 * played, position and duration under ACTION_AUDIO_PLAY.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 播放进度：播放时广播 pos（百分比）、currentPostion 与 duration（毫秒）
 */
public class ProgressTask extends TimerTask {
	private final AudioPlayService host;

	public ProgressTask(AudioPlayService host) {
		this.host = host;
	}

	@Override
	public void run() {
		// Nothing is sent when stopped or when no player exists, so receivers see no updates while
		// idle.
		if (host.playing && host.mediaPlayer != null) {
			long position = host.mediaPlayer.getCurrentPosition();
			long duration = host.mediaPlayer.getDuration();
			Intent intent = new Intent(AudioPlayService.ACTION_AUDIO_PLAY);
			intent.putExtra("url", host.url);
			// The math is done in long, and a zero or negative duration gives 0 instead of
			// dividing by zero. For example, position 45000 of 180000 ms gives 25.
			intent.putExtra("pos", duration > 0 ? (int) (position * 100 / duration) : 0);
			intent.putExtra("currentPostion", position);
			intent.putExtra("duration", duration);
			host.sendBroadcast(intent);
		}
	}
}
