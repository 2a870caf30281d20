/*
 * Runs when a sound finishes. It frees the host's next sound by clearing soundPlaying and releases
 * the finished player.
 */
package com.belvebex.zbmy.main.activity.home;

import android.media.MediaPlayer;

/**
 * 声音放完：释放播放器，允许播放下一个声音
 */
public class RawSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	private final ShakeFragment host;

	public RawSoundCompletionListener(ShakeFragment host) {
		this.host = host;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The flag is cleared first, so a new sound may start even if release takes time.
		host.soundPlaying = false;
		// After release, this MediaPlayer cannot be reused; a new one is needed for the next
		// sound.
		mp.release();
	}
}
