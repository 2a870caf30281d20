/*
 * Sends one page_view action log per content id through MATool with the application context, using
 * one shared instance.
 */
package com.belvebex.zbmy.main.util;

import com.evnoto.app.BaseApplication;
import com.jalrirex.protollib.util.MATool;

/**
 * 页面浏览统计：看过的内容 id 上报统计
 */
public class PageStatRecorder {
	public static final PageStatRecorder instance = new PageStatRecorder();

	public void record(String id) {
		MATool.getInstance().sendActionLog(BaseApplication.mContext, "公告", "page_view", "{\"id\":\"" + id + "\"}");
	}
}
