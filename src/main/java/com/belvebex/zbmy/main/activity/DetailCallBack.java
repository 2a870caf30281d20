/*
 * Handles the earthquake detail response. It dismisses loading, then shows a message on null, or
 * stores the bean and passes it to showDetail.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.DizhenBean;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 地震详情到达：显示详情并更新距离
 */
public class DetailCallBack implements NetCallBack {
	private final DizhenDetailAct host;

	public DetailCallBack(DizhenDetailAct host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		if (result == null) {
			AppTool.tsMsg(host, "详情加载失败");
			return;
		}
		host.dizhenBean = (DizhenBean) result;
		host.showDetail(host.dizhenBean);
	}
}
