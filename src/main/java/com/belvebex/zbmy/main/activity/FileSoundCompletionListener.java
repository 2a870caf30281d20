/*
 * Completion listener shared by two shake screens. Whichever constructor was used fills one of the
 * two host fields; on completion the matching playing flag is cleared so the next sound may start,
 * and the player is released.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

/**
 * 声音放完：释放播放器，允许播放下一个声音
 */
public class FileSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	private NXShakeActivity host;
	private NXXCYShakeActivity room;

	public FileSoundCompletionListener(NXShakeActivity host) {
		this.host = host;
	}

	public FileSoundCompletionListener(NXXCYShakeActivity room) {
		this.room = room;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// host is null only when the NXXCYShakeActivity constructor was used.
		if (host != null) {
			host.isPlaying = false;
		} else {
			room.playing = false;
		}
		mp.release();
	}
}
