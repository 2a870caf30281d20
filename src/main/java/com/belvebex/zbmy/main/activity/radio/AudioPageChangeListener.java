/*
 * Keeps the audio page's indicator dots in step with the ViewPager, highlighting the dot that
 * matches the selected page.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * 音频页翻页：对应的指示点标为选中
 */
public class AudioPageChangeListener implements ViewPager.OnPageChangeListener {
	private final AudioActivity host;

	public AudioPageChangeListener(AudioActivity host) {
		this.host = host;
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset on each change, so only one stays highlighted. For example, with
		// three dots and position 1, dots 0 and 2 get playIcon and dot 1 gets playSelectedIcon.
		// Dots and pages are matched by index, so their counts must agree.
		for (int i = 0; i < host.indicatorLayout.getChildCount(); i++) {
			((ImageView) host.indicatorLayout.getChildAt(i))
					.setImageDrawable(i == position ? host.playSelectedIcon : host.playIcon);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
