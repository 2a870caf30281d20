package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 推荐内容到达：替换列表
 */
public class InterestListCallBack implements NetCallBack {
	private final XHomeViewNew host;

	public InterestListCallBack(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		host.disLoading(host.loadingView);
		host.mPullRefreshScrollView.onHeaderRefreshComplete();
		host.isPullFresh = false;
		if (result != null) {
			host.allBtmConList.clear();
			host.allBtmConList.addAll((List<ContentStruct>) result);
			host.fillBtmConListData(host.allBtmConList);
		} else {
			AppTool.tsMsg(host.context, "内容加载失败，请下拉重试");
		}
	}
}
