/*
 * Starts the live-broadcast screen for a tapped radio channel. The channel's AudioInfo travels in
 * a Bundle, and the activity is started from the host view's context.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.evnoto.util.TranTool;

import java.util.List;

/**
 * 点广播频道：打开该频道的直播
 */
public class AudioItemClickListener implements AdapterView.OnItemClickListener {
	private final AudioChannelView host;
	/**
	 * This must be the list the adapter shows, in the same order, because the tap position indexes
	 * straight into it.
	 */
	private final List<AudioInfo> channels;

	public AudioItemClickListener(AudioChannelView host, List<AudioInfo> channels) {
		this.host = host;
		this.channels = channels;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bd = new Bundle();
		// The activity reads the channel back under the key audioInfo.
		bd.putSerializable("audioInfo", channels.get(position));
		TranTool.toAct(host.context, AudioLivingBroadcastActivity.class, bd);
	}
}
