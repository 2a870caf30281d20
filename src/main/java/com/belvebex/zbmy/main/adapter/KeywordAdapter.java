/*
 * Shows search keywords as list rows: each string is used directly as its row title, with no
 * description or image.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import java.util.List;

/**
 * 搜索关键字列表
 */
public class KeywordAdapter extends ItemAdapter<String> {
	public KeywordAdapter(List<String> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(String item) {
		return item;
	}
}
