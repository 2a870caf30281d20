/*
 * Passes only onPageSelected to AnnounceView.freshDot and ignores scroll events.
 */
package com.belvebex.zbmy.main.view;

import android.support.v4.view.ViewPager;

/**
 * 公告翻页后刷新页码
 */
public class AnnouncePageChangeListener implements ViewPager.OnPageChangeListener {
	private final AnnounceView host;

	public AnnouncePageChangeListener(AnnounceView host) {
		this.host = host;
	}

	@Override
	public void onPageSelected(int position) {
		// Runs on every selection, from a swipe or from setCurrentItem in AnnounceClickListener,
		// so the page indicator follows both.
		host.freshDot(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
