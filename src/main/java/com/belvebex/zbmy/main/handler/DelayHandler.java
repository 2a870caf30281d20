/*
 * A Handler always bound to the main looper, whatever thread creates it, so its messages and
 * posted runnables run on the UI thread. The context is optional.
 */
package com.belvebex.zbmy.main.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上的延时消息/任务
 */
public class DelayHandler extends Handler {
	protected Context context;

	public DelayHandler() {
		super(Looper.getMainLooper());
	}

	public DelayHandler(Context context) {
		this();
		this.context = context;
	}
}
