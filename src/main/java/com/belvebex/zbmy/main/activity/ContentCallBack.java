/*
 * Handles the ranking page's header content. It shows only the first item of the list.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 排行榜页顶部的推荐内容到达：显示第一条
 */
public class ContentCallBack implements NetCallBack {
	private final NXPHBActivity host;

	public ContentCallBack(NXPHBActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		List<ContentStruct> list = (List<ContentStruct>) result;
		// A null or empty list leaves the header as it was, with no message.
		if (list != null && !list.isEmpty()) {
			host.content = list.get(0);
			host.showContent();
		}
	}
}
