/*
 * Starts empty and grows page by page through addAll, showing each item's title and its
 * description text.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.ArrayList;

/**
 * 分页追加的内容列表（地震预警）：标题与发震时间
 */
public class DizhenListAdapter extends ContentListAdapter {
	public DizhenListAdapter(Context context) {
		// Owns its own empty list, so clear and addAll never change a list the caller holds.
		super(new ArrayList<ContentStruct>(), context);
	}

	@Override
	protected String desc(ContentStruct item) {
		return item.description;
	}
}
