/*
 * Drives the host video from a 0 to 1000 seek bar. It sets host.seeking while the thumb is held,
 * so playback progress does not move the bar, and seeks when the thumb is released.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.SeekBar;

/**
 * 点播页进度条（0 到 1000）：拖动期间进度不随播放刷新，放开时跳到该位置
 */
public class VideoSeekListenerImpl implements SeekBar.OnSeekBarChangeListener {
	private final VideoDBActivity host;

	public VideoSeekListenerImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		host.seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		host.seeking = false;
		// Scales per-mille progress to milliseconds, multiplying before dividing. For example,
		// progress 250 on a 120000 ms video seeks to 30000 ms.
		host.videoView.seekTo(seekBar.getProgress() * host.videoView.getDuration() / 1000);
		host.showControls();
	}
}
