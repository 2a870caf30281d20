/*
 * Uses the content row (thumbnail, title, summary) for a channel's program list.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 频道下的节目列表
 */
public class ChannelListAdapter extends ContentListAdapter {
	public ChannelListAdapter(List<ContentStruct> list, Context context) {
		super(list, context);
	}
}
