/*
 * Fills list rows for live channels: the title becomes the row title, description the secondary
 * text, and thumb_mob the image URL that ItemAdapter loads.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.LiveItemStruct;

import java.util.List;

/**
 * 直播频道列表：缩略图、频道名、说明
 */
public class LiveListAdapter extends ItemAdapter<LiveItemStruct> {
	public LiveListAdapter(List<LiveItemStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(LiveItemStruct item) {
		return item.title;
	}

	@Override
	protected String desc(LiveItemStruct item) {
		return item.description;
	}

	@Override
	protected String image(LiveItemStruct item) {
		return item.thumb_mob;
	}
}
