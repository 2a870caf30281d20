/*
 * Sets a ListView's height to the sum of its rows so that it shows every row without scrolling
 * inside a scrolling page.
 */
package com.belvebex.zbmy.main.util.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表高度按内容撑开（放在滚动页面里时）
 */
public class ListViewHelper {
	public void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row view is created fresh with no convertView, so the cost grows with the item
			// count.
			View item = adapter.getView(i, null, listView);
			// UNSPECIFIED in both directions lets each row report its natural size.
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, so n rows need n-1 of them: 3 rows of 100 px with a 2 px
		// divider give 304. Math.max keeps an empty adapter at 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		// Setting the params again requests a layout pass with the new height.
		listView.setLayoutParams(params);
	}
}
