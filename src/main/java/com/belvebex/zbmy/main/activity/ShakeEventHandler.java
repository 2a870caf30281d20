/*
 * A main-thread delay handler for the shake room page; it adds nothing to DelayHandler beyond
 * being built from the context.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;

import com.belvebex.zbmy.main.handler.DelayHandler;

/**
 * 摇一摇房间的延时任务（主线程）
 */
public class ShakeEventHandler extends DelayHandler {
	public ShakeEventHandler(Context context, NXXCYShakeActivity host) {
		super(context);
	}
}
