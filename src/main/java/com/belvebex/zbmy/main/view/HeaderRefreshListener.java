/*
 * A pull-down on the message board asks for messages older than the first one shown.
 */
package com.belvebex.zbmy.main.view;

import com.evnoto.view.PullToRefreshView;

/**
 * 留言板下拉：加载最早一条之前的消息
 */
public class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	private final InteractionNoticeMessageView host;

	public HeaderRefreshListener(InteractionNoticeMessageView host) {
		this.host = host;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// order is stored on the host so that BtmListCallBack can later read it and prepend the
		// batch.
		host.order = "desc";
		// Index 0 is the earliest message. An empty list sends an empty fmid.
		host.fmid = host.allBtmConList.isEmpty() ? "" : host.allBtmConList.get(0).getFm_id();
		host.loadBtmConData(host.btmListCallBack, host.order);
	}
}
