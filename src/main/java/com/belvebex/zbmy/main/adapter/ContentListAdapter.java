/*
 * Maps a ContentStruct onto the shared row: title, description and thumb. Many content lists reuse
 * it as is.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 内容列表：缩略图、标题、摘要
 */
public class ContentListAdapter extends ItemAdapter<ContentStruct> {
	public ContentListAdapter(List<ContentStruct> list, Context context) {
		super(list, context);
	}

	/**
	 * The second constructor swaps the argument order, for callers that pass the context first;
	 * both lead to the same setup.
	 */
	public ContentListAdapter(Context context, List<ContentStruct> list) {
		this(list, context);
	}

	@Override
	protected String title(ContentStruct item) {
		return item.title;
	}

	@Override
	protected String desc(ContentStruct item) {
		return item.description;
	}

	@Override
	protected String image(ContentStruct item) {
		return item.thumb;
	}
}
