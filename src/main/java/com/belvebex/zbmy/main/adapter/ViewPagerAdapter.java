/*
 * Pages a ViewPager through a fixed list of prebuilt View objects. Pages are attached and detached
 * but never created here, and the same View instances are reused each time they are shown.
 */
package com.belvebex.zbmy.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以 View 列表为页面的 ViewPager 适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	public View getPageView(int position) {
		return position >= 0 && position < views.size() ? views.get(position) : null;
	}

	public View getItemView(int position) {
		return getPageView(position);
	}

	/** 页面列表变化后刷新 */
	public void refresh() {
		notifyDataSetChanged();
	}

	public void updateViews() {
		refresh();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// A View can have only one parent, so it is detached from any earlier container before
		// addView; otherwise re-showing a page would throw.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Always reporting POSITION_NONE makes notifyDataSetChanged (through refresh) drop and
		// re-add every page, so changes made to the views list take effect.
		return POSITION_NONE;
	}
}
