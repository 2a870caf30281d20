/*
 * Lets the category tab bar work from LiveStruct entries. Each entry is turned into a
 * CategoryStruct for the base class, and each selection is turned back into the LiveStruct it came
 * from.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.LiveStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播频道分类的横向标签栏（与 ColumnItemView 相同，条目为 LiveStruct）
 */
public class ColumnItemViewChannelCat extends ColumnItemView {

	/**
	 * This listener receives the original LiveStruct instead of the CategoryStruct the base class
	 * works with.
	 */
	public interface OnItemSelectedListener {
		void onItemSelected(View view, LiveStruct info, int position);
	}

	public ColumnItemViewChannelCat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initColumn(final List<LiveStruct> list, int tabHeight, final OnItemSelectedListener listener) {
		// Only catid and catname are copied, and they are the only fields the base class receives.
		List<CategoryStruct> categories = new ArrayList<CategoryStruct>();
		for (LiveStruct live : list) {
			CategoryStruct c = new CategoryStruct();
			c.setCatid(live.catid);
			c.setCatname(live.catname);
			categories.add(c);
		}
		// Each entry yields exactly one category, in the same order, so the position the base
		// class reports is also the index into list.
		super.initColumn(categories, tabHeight, new ColumnItemView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(View view, CategoryStruct category, int position) {
				// The caller's listener must not be null, since it is called on every selection
				// without a check.
				listener.onItemSelected(view, list.get(position), position);
			}
		});
	}
}
