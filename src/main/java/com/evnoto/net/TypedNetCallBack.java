/*
 * Adapts the varargs callbacks to typed ones. Success is reported at once. A failure is only
 * recorded, and it is reported from netEnd just before the finish.
 */
package com.evnoto.net;

/**
 * 带结果类型的网络回调：开始时 onMyStart，成功时 onMySuccess(结果)，失败时 onMyFailure(异常或 null, 消息)，
 * 最后 onMyFinish。
 */
public abstract class TypedNetCallBack<T> implements NetCallBack {
	/**
	 * A null value means no failure has been seen since the last start.
	 */
	private String failure;
	private Throwable error;

	protected abstract void onMyStart();

	protected abstract void onMySuccess(T result);

	protected abstract void onMyFailure(Throwable error, String msg);

	protected abstract void onMyFinish();

	@Override
	public void preExecute() {
		// Reset at each start, so a callback that is reused does not report an old failure.
		failure = null;
		error = null;
		onMyStart();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object... data) {
		// An unchecked cast. A wrong type fails as a ClassCastException where the subclass uses
		// it. Empty data gives null.
		onMySuccess(data.length > 0 ? (T) data[0] : null);
	}

	@Override
	public void onError(Object... data) {
		failure = data.length > 0 ? String.valueOf(data[0]) : "";
	}

	@Override
	public void onExecuteFailed(ExecuteFailedException e) {
		error = e;
		// A message that onError already recorded is kept over the exception's own message.
		if (failure == null) {
			failure = e.getMessage() != null ? e.getMessage() : "";
		}
	}

	/** 任务结束（成功或失败之后） */
	@Override
	public void netEnd(Object result) {
		// After a success, only onMyFinish runs.
		if (failure != null) {
			onMyFailure(error, failure);
		}
		onMyFinish();
	}
}
