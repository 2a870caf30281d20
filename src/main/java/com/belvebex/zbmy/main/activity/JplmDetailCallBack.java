/*
 * Handles the reply to the sub-column request. Failure shows a toast. On success, and only if no
 * category is shown yet, it looks up catIdArg, copies its name and id, then builds the views,
 * wires the listeners and loads the detail, in that order.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 精品栏目的子栏目到达（已缓存）：还没显示时显示第一个子栏目
 */
public class JplmDetailCallBack implements NetCallBack {
	private final NXJPLMActivity host;

	public JplmDetailCallBack(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		if (result == null) {
			AppTool.tsMsg(host, "栏目加载失败");
		} else if (host.category == null) {
			host.category = host.findCategory(host.catIdArg);
			// If catIdArg matches no category, the screen stays unbuilt and no message is shown.
			if (host.category != null) {
				host.categoryName = host.category.getCatname();
				host.catId = host.category.getCatid();
				host.initViews4();
				host.initListeners();
				host.loadDetail();
			}
		}
	}
}
