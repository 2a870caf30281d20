/*
 * Shared click listener for the announcement view. tvLeft and tvRight move the ViewPager one page
 * within 0 and list.size()-1, and any other view id calls finishListener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.yanting.R;

/**
 * 公告翻页（左、右）与完成
 */
public class AnnounceClickListener implements View.OnClickListener {
	private final AnnounceView host;

	public AnnounceClickListener(AnnounceView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int current = host.viewPager.getCurrentItem();
		if (v.getId() == R.id.tvLeft) {
			// On the first page tvLeft does nothing, and on the last page tvRight does nothing:
			// with 3 items, current 2 stays at 2.
			if (current > 0) host.viewPager.setCurrentItem(current - 1);
		} else if (v.getId() == R.id.tvRight) {
			if (current < host.list.size() - 1) host.viewPager.setCurrentItem(current + 1);
		} else if (host.finishListener != null) {
			host.finishListener.onChannelClick();
		}
	}
}
