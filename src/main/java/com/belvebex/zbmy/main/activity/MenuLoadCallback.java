/*
 * Handles the reply to the county menu request. The progress bar is hidden either way; on success
 * the menus are stored in host.menus and a new MenuAdapter is attached.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.LeftMenu;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.List;

/**
 * 区县栏目菜单到达：隐藏进度条，列出菜单
 */
public class MenuLoadCallback implements NetCallBack {
	private final QuxianDetailActivity host;

	public MenuLoadCallback(QuxianDetailActivity host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... data) {
		host.progressBar.setVisibility(View.GONE);
		host.menus = (List<LeftMenu>) data[0];
		// A fresh adapter is set on each success, replacing any earlier one.
		host.recyclerView.setAdapter(host.new MenuAdapter());
	}

	@Override
	public void onError(Object... data) {
		host.progressBar.setVisibility(View.GONE);
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
