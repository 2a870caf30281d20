/*
 * Lists episodes by title; only the episode flagged isPlaying gets the description 正在播放, and every
 * other episode gets null.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.SerialStruct;

import java.util.List;

/**
 * 剧集：每集标题，正在播放的一集标明
 */
public class SeriesAdapter extends ItemAdapter<SerialStruct> {
	public SeriesAdapter(List<SerialStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(SerialStruct item) {
		return item.title;
	}

	@Override
	protected String desc(SerialStruct item) {
		return item.isPlaying ? "正在播放" : null;
	}
}
