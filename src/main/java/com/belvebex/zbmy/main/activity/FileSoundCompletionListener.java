package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;

/**
 * 声音放完：释放播放器，允许播放下一个声音
 */
public class FileSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	private final NXShakeActivity host;

	public FileSoundCompletionListener(NXShakeActivity host) {
		this.host = host;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		host.isPlaying = false;
		mp.release();
	}
}
