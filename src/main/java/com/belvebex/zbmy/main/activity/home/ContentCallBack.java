/*
 * Ends the column-refresh wait on the host. A non-null result marks the column as refreshed, and a
 * null result shows a short failure message.
 */
package com.belvebex.zbmy.main.activity.home;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 内容刷新回调：结束加载提示，失败时提示
 */
public class ContentCallBack implements NetCallBack {
	private final JRCDAFragment host;

	public ContentCallBack(JRCDAFragment host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		// Dismissed before the result is checked, so the loading indicator goes away on both
		// success and failure.
		host.dismissLoading();
		if (result != null) {
			host.columnRefreshed = true;
		} else if (host.getActivity() != null) {
			AppTool.tsMsg(host.getActivity(), "栏目加载失败，请稍后再试");
		}
	}
}
