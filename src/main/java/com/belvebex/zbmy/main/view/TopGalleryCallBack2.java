/*
 * Receives the carousel items loaded for AudioChannelView, replaces that view's allGalleryList
 * with them, and asks the view to redraw its carousel from that list.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 广播页的轮播图内容到达：显示轮播图
 */
public class TopGalleryCallBack2 implements NetCallBack {
	private final AudioChannelView host;

	public TopGalleryCallBack2(AudioChannelView host) {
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
