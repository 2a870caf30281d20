/*
 * A horizontal scrolling strip that holds one TextView per ViewPager page inside a single
 * LinearLayout. setViewPager rebuilds the tabs from the adapter's page titles, makes each tab
 * click call setCurrentItem, and registers a page-change listener that calls selectTab. selectTab
 * recolours every tab and scrolls the chosen one to the left edge. The pager's adapter must be set
 * before setViewPager, because the tabs are built once from its count at that moment.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签（页标题），点标签翻到该页，翻页时标签跟着选中
 */
public class PagerTab extends HorizontalScrollView {
	private final LinearLayout tabs;
	private ViewPager viewPager;

	public PagerTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Removing the old tabs first lets the strip be rebuilt for a new adapter without leftover
		// tabs.
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Copies i into a final local for the anonymous listener, so each tab opens its own
			// page and not the last index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			// Padding is in raw pixels, not dp, so tabs look smaller on dense screens.
			tab.setPadding(32, 20, 32, 20);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the field, which holds the pager passed in most recently.
					viewPager.setCurrentItem(index);
				}
			});
			tabs.addView(tab);
		}
		// No tab is coloured until the first onPageSelected or an explicit selectTab call.
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
	}

	/** 选中第 position 个标签 */
	public void selectTab(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setTextColor(i == position ? Color.rgb(232, 25, 19) : Color.rgb(0x88, 0x88, 0x88));
		}
		// Scrolls only when a tab exists at that position; getLeft is the tab's offset inside the
		// strip, so scrolling there brings the tab to the left edge.
		if (position < tabs.getChildCount()) {
			smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
		}
	}
}
