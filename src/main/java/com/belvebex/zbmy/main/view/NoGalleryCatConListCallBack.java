/*
 * Builds one CatNoImgModeView row for each category in the result, inside the host's main
 * container.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 栏目列表到达：每个子栏目一行（标题和其下的节目）
 */
public class NoGalleryCatConListCallBack implements NetCallBack {
	private final CatConNoGalleryView host;

	public NoGalleryCatConListCallBack(CatConNoGalleryView host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.disLoading(host.loadingView);
		// On failure the rows already shown stay, and only a toast is shown.
		if (result == null) {
			AppTool.tsMsg(host.mContext, "栏目加载失败");
			return;
		}
		// Old rows are removed first, so a reload replaces the rows instead of adding to them.
		host.mainContainer.removeAllViews();
		for (CategoryStruct category : (List<CategoryStruct>) result) {
			CatNoImgModeView row = new CatNoImgModeView(host.mContext);
			// Each row gets its category before it is added, in result order.
			row.setCatData(category);
			host.mainContainer.addView(row);
		}
	}
}
