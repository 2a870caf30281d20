/*
 * Turns the share SDK's authorization callbacks into actions on LoginActivity. Every action is
 * posted to a main-looper Handler, so host fields and toasts are touched only on the UI thread.
 * Success stores the account id and platform name and requests the platform login; errors and
 * cancellations only show toasts.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Looper;

import com.evnoto.util.AppTool;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 新浪微博授权的结果：成功后用该账号登录
 */
public class SinaAuthListener implements PlatformActionListener {
	private final LoginActivity host;
	private final Handler main = new Handler(Looper.getMainLooper());

	public SinaAuthListener(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onComplete(final Platform platform, int action, final HashMap<String, Object> res) {
		main.post(new Runnable() {
			@Override
			public void run() {
				// openId and platform are set before requestPlatformLogin runs; a missing id
				// becomes the text "null".
				host.openId = String.valueOf(res.get("id"));
				host.platform = platform.getName();
				host.requestPlatformLogin();
			}
		});
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		toast("授权失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		toast("授权已取消");
	}

	private void toast(final String msg) {
		main.post(new Runnable() {
			@Override
			public void run() {
				AppTool.tsMsg(host, msg);
			}
		});
	}
}
