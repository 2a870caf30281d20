/*
 * Handles the reply to a play-history submission. Nothing is shown to the user; a failure is only
 * logged as a warning with the server message.
 */
package com.belvebex.zbmy.main.activity;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;

/**
 * 播放记录的结果（离开页面时提交，不再显示）
 */
public class HistoryCallBackImpl implements NetCallBack {

	public HistoryCallBackImpl(VideoDBActivity host) {
	}

	@Override
	public void loadFinished(Object result, boolean success, String message) {
		if (!success) {
			LogUtils.w("播放记录失败：" + message);
		}
	}
}
