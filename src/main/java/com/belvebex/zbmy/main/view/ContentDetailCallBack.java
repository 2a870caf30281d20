/*
 * Copies the fresh hit count from a loaded content detail onto the ContentStruct already shown in
 * a list.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

/**
 * 内容详情到达：更新列表中该内容的点击数
 */
public class ContentDetailCallBack implements NetCallBack {
	private final ContentStruct content;

	public ContentDetailCallBack(Object listener, ContentStruct content) {
		this.content = content;
	}

	@Override
	public void netEnd(Object result) {
		if (result != null) {
			// Only hits is copied; every other field of the shown item stays as it was.
			content.hits = ((ContentStruct) result).hits;
		}
	}
}
