/*
 * Ties the landscape volume bar to the music stream volume. It also holds off the host's delayed
 * control-hiding message while the bar is being dragged.
 */
package com.belvebex.zbmy.main.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * 点播页横屏音量条：拖动时调音量，拖动期间控制栏不隐藏
 */
public class VoiceSeekListenerImpl implements SeekBar.OnSeekBarChangeListener {
	private final VideoDBActivity host;

	public VoiceSeekListenerImpl(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user change the volume, so progress set from code never writes back to
		// AudioManager.
		if (fromUser) {
			// Flag 0 sets the volume without the system volume panel.
			host.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Cancels any pending hide, so the controls stay visible for the whole drag.
		host.handler.removeMessages(VideoDBActivity.MSG_HIDE_CONTROLS);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Re-arms the auto-hide, so the controls vanish 3 seconds after the drag ends.
		host.handler.sendEmptyMessageDelayed(VideoDBActivity.MSG_HIDE_CONTROLS, 3000);
	}
}
