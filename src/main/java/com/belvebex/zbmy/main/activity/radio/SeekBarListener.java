/*
 * Turns a finished drag on the audio page's seek bar into a broadcast that asks the play service
 * to seek.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;
import android.widget.SeekBar;

/**
 * 音频页拖动进度：松手时让播放服务跳到该百分比
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final AudioActivity host;

	public SeekBarListener(AudioActivity host) {
		this.host = host;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Sends the bar's progress, which is treated as a percentage, only when the finger lifts,
		// so one seek is requested per drag.
		host.sendBroadcast(new Intent(AudioPlayService.ACTION_AUDIO_PLAY_ONE).putExtra("pos", seekBar.getProgress()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
}
