/*
 * Stops the radio playback service when a broadcast with the Action.Alarm action arrives; any
 * other action is ignored.
 */
package com.belvebex.zbmy.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.activity.radio.AudioPlayService;

/**
 * 定时关闭：定时到了（Action.Alarm）停止广播播放
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("Action.Alarm".equals(intent.getAction())) {
			// If the service is not running, stopService just returns false.
			context.stopService(new Intent(context, AudioPlayService.class));
		}
	}
}
