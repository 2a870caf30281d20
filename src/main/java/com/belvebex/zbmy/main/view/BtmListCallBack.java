/*
 * Merges a batch of message-board messages into the host's list and redraws it. The host's order
 * field picks the merge: asc batches go on the end, and any other order goes in at the front.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.evnoto.net.NetCallBack;

import java.util.Collections;
import java.util.List;

/**
 * 留言板消息到达：asc 的接在后面，desc（更早的，新的在前）按时间顺序插在前面
 */
public class BtmListCallBack implements NetCallBack {
	private final InteractionNoticeMessageView host;

	public BtmListCallBack(InteractionNoticeMessageView host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void netEnd(Object result) {
		// The header spinner is stopped first, so it ends even when the request failed and result
		// is null.
		host.mPullRefreshScrollView.onHeaderRefreshComplete();
		if (result != null) {
			List<InteractionMessage> list = (List<InteractionMessage>) result;
			if ("asc".equals(host.order)) {
				host.allBtmConList.addAll(list);
			} else {
				// Reversal puts the older batch in time order before it is prepended. For example,
				// a batch [m5, m4, m3] ahead of [m6] gives [m3, m4, m5, m6].
				Collections.reverse(list);
				host.allBtmConList.addAll(0, list);
				// index holds how many rows were just put in front.
				host.index = list.size();
			}
			host.fillBtmConListData(host.allBtmConList);
		}
	}
}
