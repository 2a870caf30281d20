/*
 * Uses the content row (thumbnail, title, summary) for the content list under a home-page column.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 首页栏目底部的内容列表
 */
public class BtmContentListAdapter extends ContentListAdapter {
	public BtmContentListAdapter(List<ContentStruct> list, Context context) {
		super(list, context);
	}
}
