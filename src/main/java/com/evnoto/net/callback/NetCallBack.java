/*
 * Maps the interface's start, success and error calls onto three overridable methods with single
 * arguments.
 */
package com.evnoto.net.callback;

import com.evnoto.util.LogUtils;

/**
 * 网络请求回调的类写法：界面覆盖其中的方法，开始时 onStart()，成功 onSuccess(结果)，失败 onFailure(消息)。
 * 它也是 com.evnoto.net.NetCallBack，可交给各接口任务。
 */
public abstract class NetCallBack implements com.evnoto.net.NetCallBack {

	public void onStart() {
	}

	protected void onSuccess(Object result) {
	}

	protected void onFailure(String failMsg) {
		// By default a failure is only logged as a warning.
		LogUtils.w(failMsg);
	}

	@Override
	public void preExecute() {
		onStart();
	}

	@Override
	public void onSuccess(Object... data) {
		// Only the first value is passed on. An empty call throws ArrayIndexOutOfBoundsException.
		onSuccess(data[0]);
	}

	@Override
	public void onError(Object... data) {
		// A null first value arrives as the text "null".
		onFailure(String.valueOf(data[0]));
	}
}
