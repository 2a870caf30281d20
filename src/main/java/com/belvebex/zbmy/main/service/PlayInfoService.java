/*
 * Receives a play control intent, copies its extras into an AudiocastInfo record and a new intent,
 * and starts AudioPlayService with them. It never stays running: every start, matched or not, ends
 * with stopSelf for that start id, and it refuses binding.
 */
package com.belvebex.zbmy.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.belvebex.zbmy.main.activity.radio.AudioPlayService;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.activity.ShareHelper;

/**
 * 播放控制：把页面的播放信息（AUDIO_PLAYCTRL_ACTION：type、channelName、playUrl、state、节目时长）
 * 转成 AudioPlayService 的播放命令
 */
public class PlayInfoService extends Service {
	public static final String AUDIO_PLAYCTRL_ACTION = "com.zbmy.cando.AUDIO_PLAYCTRL";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && AUDIO_PLAYCTRL_ACTION.equals(intent.getAction())) {
			// Callers must attach extras; the reads below assume a non-null bundle.
			Bundle b = intent.getExtras();
			AudiocastInfo cast = new AudiocastInfo();
			cast.cast_type = "radio";
			cast.cast_channel = b.getString("channelName");
			cast.cast_title = b.getString("audioName");
			// Length and loading are written as seconds with an "s" suffix, so a length of 90
			// becomes "90s"; a missing long reads as 0.
			cast.video_length = b.getLong(ShareHelper.LENGTH) + "s";
			cast.loading_length = "0s";
			cast.start_time = String.valueOf(ServerTime.now());
			Intent play = new Intent(this, AudioPlayService.class);
			play.putExtra("url", b.getString("playUrl"));
			play.putExtra("flag", b.getInt("state"));
			play.putExtra("isLiving", b.getInt("type"));
			play.putExtra("title", b.getString("channelName"));
			play.putExtra("audiocastInfo", cast);
			startService(play);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
