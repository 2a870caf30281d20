/*
 * A DelayHandler for the claim-success page, built from the context alone.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;

import com.belvebex.zbmy.main.handler.DelayHandler;

/**
 * 领取成功页的延时任务（弹出分享框）
 */
public class ExchangeDelayHandler extends DelayHandler {
	public ExchangeDelayHandler(Context context, NXLQCGActivity host) {
		super(context);
	}
}
