/*
 * Once the column list arrives, the column-picker popup is built if it does not exist yet, so a
 * later toggle finds it ready; a null result does nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;

/**
 * 精品栏目列表到达：准备好栏目选择弹窗
 */
public class JplmListCallBack implements NetCallBack {
	private final NXJPLMActivity host;

	public JplmListCallBack(NXJPLMActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		if (result != null && host.tvFmPopup == null) {
			host.createPopup();
		}
	}
}
