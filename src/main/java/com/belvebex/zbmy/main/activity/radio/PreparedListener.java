/*
 * Starts the prepared player only if the service still wants playback, then broadcasts
 * ACTION_WIDGET_START with the url.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import io.vov.vitamio.MediaPlayer;

/**
 * 播放器准备好：要播放时开始播放，并告知页面
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
	private final AudioPlayService host;

	public PreparedListener(AudioPlayService host) {
		this.host = host;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// If playing was cleared while preparing, for example by an error or a stop, the prepared
		// player is left unstarted and nothing is broadcast.
		if (host.playing) {
			mp.start();
			host.sendBroadcast(new Intent(AudioPlayService.ACTION_WIDGET_START).putExtra("url", host.url));
		}
	}
}
