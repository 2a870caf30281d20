/*
 * Shows each audio channel as its icon, name and the program now airing, using the shared item
 * row.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.AudioInfo;

import java.util.List;

/**
 * 广播频道列表：台标、名称、正在播出的节目
 */
public class AudioInfoAdapter extends ItemAdapter<AudioInfo> {
	public AudioInfoAdapter(List<AudioInfo> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(AudioInfo item) {
		return item.getFc_name();
	}

	@Override
	protected String desc(AudioInfo item) {
		// The description is the program now airing, so the row shows it only when that value is
		// present.
		return item.getProgramnow();
	}

	@Override
	protected String image(AudioInfo item) {
		return item.getFc_icon();
	}
}
