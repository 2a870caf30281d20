/*
 * Handler for the login loading view: message 1 shows a please-wait message, and any other value
 * dismisses it.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 登录页的提示：1 显示“请稍候”，0 关闭
 */
public class LoginHandler extends Handler {
	private final LoginActivity host;

	public LoginHandler(LoginActivity host) {
		// Bound to the main looper, so messages sent from any thread are handled on the UI thread.
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			host.showLoadingMessage("请稍候...");
		} else {
			host.dismissLoading();
		}
	}
}
