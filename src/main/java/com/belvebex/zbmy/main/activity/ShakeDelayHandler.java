/*
 * A main-thread delay handler for NXShakeActivity; all of its behaviour comes from DelayHandler,
 * built from the given context.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;

import com.belvebex.zbmy.main.handler.DelayHandler;

/**
 * 摇一摇页的延时任务（主线程）
 */
public class ShakeDelayHandler extends DelayHandler {
	public ShakeDelayHandler(Context context, NXShakeActivity host) {
		super(context);
	}
}
