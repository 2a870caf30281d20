/*
 * Handles a tap on one tab of the horizontal category bar.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 点击栏目标签：选中并通知监听者
 */
public class ColumnItemClickListener implements View.OnClickListener {
	private final ColumnItemView host;

	public ColumnItemClickListener(ColumnItemView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Each tab view must carry an ItemTag holding its position and category.
		ColumnItemView.ItemTag tag = (ColumnItemView.ItemTag) v.getTag();
		// The selection moves before the listener is called, so the listener already sees the new
		// current position.
		host.setCurrentPos(tag.getPosition());
		if (host.onItemSelectedListener != null) {
			host.onItemSelectedListener.onItemSelected(v, tag.getCategory(), tag.getPosition());
		}
	}
}
