/*
 * Handles the delayed message by showing the long toast that tells the user how to open the menu.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Message;

import com.belvebex.zbmy.main.handler.DelayHandler;
import com.evnoto.util.AppTool;

/**
 * 首次进入当前版本时的提示
 */
public class FragmentMessageHandler extends DelayHandler {
	private final BaseFragment fragment;

	public FragmentMessageHandler(BaseFragment fragment, JRCDAFragment host) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message reaching this handler shows the hint, but only while the fragment still has
		// an activity.
		if (fragment.getActivity() != null) {
			AppTool.tlMsg(fragment.getActivity(), "向右滑动或点左上角按钮打开菜单");
		}
	}
}
