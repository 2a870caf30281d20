/*
 * Uses the content row for lists that fill page by page through ItemAdapter's addAll.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 分页加载的内容列表
 */
public class ContentPagedAdapter extends ContentListAdapter {
	public ContentPagedAdapter(List<ContentStruct> list, Context context) {
		super(list, context);
	}
}
