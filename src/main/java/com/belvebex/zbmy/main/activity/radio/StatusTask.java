/*
 * Broadcasts ACTION_STATUS_START with the current url on every timer run while the service plays.
 * The intent passed in is reused, so its other extras go out each time.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 回放状态：播放时每次（每秒）广播一次 ACTION_STATUS_START，页面据此走进度
 */
public class StatusTask extends TimerTask {
	private final AudioPlayService host;
	/**
	 * The same Intent object is changed and sent on each run, so whatever extras the creator put
	 * on it are kept.
	 */
	private final Intent intent;

	public StatusTask(AudioPlayService host, Intent intent) {
		this.host = host;
		this.intent = intent;
	}

	@Override
	public void run() {
		if (host.playing) {
			// The action is set on every run, replacing whatever action the intent was created
			// with.
			intent.setAction(AudioPlayService.ACTION_STATUS_START);
			intent.putExtra("url", host.url);
			host.sendBroadcast(intent);
		}
	}
}
