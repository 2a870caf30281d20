/*
 * Maps a CategoryStruct onto the shared row: catname as the title, description as the text and
 * image as the picture. A missing text or image hides its view.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

/**
 * 栏目格子：栏目图片、名称、简介
 */
public class ColumnAdapter extends ItemAdapter<CategoryStruct> {
	public ColumnAdapter(List<CategoryStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(CategoryStruct item) {
		return item.getCatname();
	}

	@Override
	protected String desc(CategoryStruct item) {
		return item.getDescription();
	}

	@Override
	protected String image(CategoryStruct item) {
		return item.getImage();
	}
}
