/*
 * Passes the tapped position unchanged to playSerial, so the list order must match the episode
 * order playSerial uses.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点剧集中的一集：播放该集
 */
public class SeriesItemClickListener implements AdapterView.OnItemClickListener {
	private final VideoDBActivity host;

	public SeriesItemClickListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		host.playSerial(position);
	}
}
