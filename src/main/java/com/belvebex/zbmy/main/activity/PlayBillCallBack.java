/*
 * Handles the program-list response for LivePlayBillListActivity. Loading is dismissed on both
 * paths; on success the list is stored on the host and the channel menu is rebuilt, and on failure
 * the message is shown as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;

/**
 * 节目单到达：按天显示
 */
public class PlayBillCallBack implements NetCallBack {
	private final LivePlayBillListActivity host;

	public PlayBillCallBack(LivePlayBillListActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFinished(Object result, boolean success, String message) {
		host.dismissLoading();
		if (success) {
			host.playBills = (ArrayList<PlayBillStruct>) result;
			host.showChannelMenu();
		} else {
			AppTool.tsMsg(host, message);
		}
	}
}
