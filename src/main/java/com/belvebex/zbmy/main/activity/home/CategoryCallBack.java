/*
 * Reacts to the end of the category request by showing the host's current catId from cache, at
 * most once per catId.
 */
package com.belvebex.zbmy.main.activity.home;

import com.evnoto.net.NetCallBack;

/**
 * 栏目回调：栏目列表已缓存，尚未显示栏目时按缓存显示
 */
public class CategoryCallBack implements NetCallBack {
	private final JRCDAFragment host;

	public CategoryCallBack(JRCDAFragment host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		// lastCatId is shared with LeftMenuInitTask, so whichever finishes first loads the
		// categories and the other skips. The result object itself is not read.
		if (host.getActivity() != null && !host.catId.equals(host.lastCatId)) {
			host.lastCatId = host.catId;
			host.loadCachedCategories(host.catId);
		}
	}
}
