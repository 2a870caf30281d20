package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 内容列表（收藏、历史记录、搜索结果）：与 ContentListAdapter 相同
 */
public class ContentListAdapter3 extends ContentListAdapter {
	public ContentListAdapter3(List<ContentStruct> list, Context context) {
		super(list, context);
	}
}
