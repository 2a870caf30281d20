/*
 * Uses the column row (image, name, description) for the columns under a channel.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

/**
 * 频道下的栏目列表
 */
public class ChannelGridAdapter extends ColumnAdapter {
	public ChannelGridAdapter(List<CategoryStruct> list, Context context) {
		super(list, context);
	}
}
