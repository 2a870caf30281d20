/*
 * Receives the carousel items loaded for the XHomeViewNew home view, replaces that view's
 * allGalleryList with them, and asks the view to redraw its carousel from that list.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 轮播图内容到达：显示轮播图
 */
public class TopGalleryCallBack implements NetCallBack {
	private final XHomeViewNew host;

	public TopGalleryCallBack(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		// On a null result the carousel keeps its old items.
		if (result != null) {
			host.allGalleryList.clear();
			host.allGalleryList.addAll((List<ContentStruct>) result);
			host.fillGalleryData(host.allGalleryList);
		}
	}
}
