/*
 * Uses the content row for topic lists, taking the context first in its constructor.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 话题列表（与内容列表相同）
 */
public class FunContentAdapter extends ContentListAdapter {
	public FunContentAdapter(Context context, List<ContentStruct> list) {
		super(list, context);
	}
}
