/*
 * Handles the reply to the news sub-column request. It marks columnLoaded, and while host.catJson
 * is still empty it reads the cached JSON at CACHE_PATH plus catId and parses it.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.config.AppConstants;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

/**
 * 新闻栏目的子栏目到达（已缓存）：还没有按缓存显示时显示
 */
public class JrcdCategoryCallBack implements NetCallBack {
	private final NXJRCDActivity host;

	public JrcdCategoryCallBack(NXJRCDActivity host) {
		this.host = host;
	}

	@Override
	public void netEnd(Object result) {
		host.dismissLoading();
		// On failure columnLoaded is left unchanged.
		if (result == null) {
			AppTool.tsMsg(host, "栏目加载失败");
			return;
		}
		host.columnLoaded = true;
		// If columns were already parsed from catJson, the cache is not read again, so a screen
		// already drawn from the cache is left alone.
		if (!ObjTool.isNotNull(host.catJson)) {
			host.catJson = FileTool.readFile(AppConstants.CACHE_PATH + host.catId);
			host.parseCategories(host.catJson);
		}
	}
}
