/*
 * Adds nothing to MenuParser; it only passes the callback on, reusing the startup system info
 * request.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.MenuParser;
import com.evnoto.net.NetCallBack;

/**
 * 检查更新：与启动时相同，取系统信息，有新版本时 updateInfo 不为空
 */
public class VersionCheckTask extends MenuParser {

	public VersionCheckTask(NetCallBack callBack) {
		super(callBack);
	}
}
