/*
 * Runs delayed work for the shake page on the main thread, using DelayHandler's handling.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.handler.DelayHandler;

/**
 * 摇一摇页的延时任务（主线程）
 */
public class ShakeDelayHandler extends DelayHandler {
	public ShakeDelayHandler(ShakeFragment fragment, ShakeFragment host) {
		super();
	}
}
