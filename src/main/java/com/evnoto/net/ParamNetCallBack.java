/*
 * Builds on NetCallBack's preExecute and loadFinished callbacks.
 */
package com.evnoto.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按键取结果的网络回调：构造时给出所要的键，成功时结果放进 param（结果为 Map 时取其各项，为 Response 时
 * 第一个键为应答码、第二个为说明，否则结果放在第一个键下）。依次回调 onbegin、onSuccess 或 onFailure、onEnd，
 * req 为请求序号（一次一个请求，为 0）。
 */
public abstract class ParamNetCallBack implements NetCallBack {
	/**
	 * Given to subclasses for their own use.
	 */
	protected final Context context;
	private final String[] keys;
	/**
	 * Holds the latest successful result by key.
	 */
	protected final Map<String, Object> param = new HashMap<String, Object>();

	public ParamNetCallBack(Context context, String[] keys) {
		this.context = context;
		this.keys = keys;
	}

	public void onbegin(int req) {
	}

	public void onSuccess(int req, String result) {
	}

	public void onFailure(int req, String error, String msg) {
	}

	public void onEnd(int req) {
	}

	@Override
	public void preExecute() {
		onbegin(0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFinished(Object result, boolean success, String message) {
		if (success) {
			// Cleared first, so keys from an earlier result do not linger.
			param.clear();
			if (result instanceof Map) {
				param.putAll((Map<String, Object>) result);
			} else if (result instanceof Response) {
				// Example: with keys {"code","msg"}, Response(1,"ok") fills code=1 and msg="ok". A
				// non-Map result with empty keys throws here.
				param.put(keys[0], ((Response) result).getCode());
				if (keys.length > 1) {
					param.put(keys[1], ((Response) result).getErrText());
				}
			} else {
				param.put(keys[0], result);
			}
			onSuccess(0, String.valueOf(result));
		} else {
			// The same message is given both as the error and as the text.
			onFailure(0, message, message);
		}
		// Runs after both the success and the failure branch.
		onEnd(0);
	}
}
