/*
 * Gathers every callback shape used by the screens into one interface with empty default methods,
 * so that an implementer overrides only the group it needs. The nested Listener adapts Task events
 * onto such a callback. Success goes to the subclass's done, and failure goes to the callback's
 * onError varargs.
 */
package com.evnoto.net;

/**
 * 网络请求回调。各界面按需覆盖其中一组方法，其余为空实现：
 * netEnd(结果，失败时为 null)；onSuccess(结果...) / onError(消息...)；
 * onSuccess(ResHeader, ResBody) / onError(类型, 消息)；
 * preExecute() / postExecute(TaskResult，结果为 Response 或数据) / onExecuteFailed(异常)；
 * onSuccess(数据文本) / onFail(消息)，之后 onComplete()；
 * loadFinished(结果或失败信息, 是否成功, 失败信息)；loadDetail(应答 data 的 JSON, 失败信息或 null)；before(地址) / complete(应答, 地址) / error(状态码, 异常, 地址)；
 * onPreRequest() / onFailed(消息, 错误码)；onException(网络或解析异常)。
 */
public interface NetCallBack {

	/**
	 * Every default does nothing, so any call an implementer does not override is ignored.
	 */
	default void netEnd(Object result) {
	}

	default void onPreRequest() {
	}

	default void onFailed(String errMsg, int errorCode) {
	}

	default void onException(Exception e) {
	}

	default void onSuccess(Object... data) {
	}

	default void onError(Object... data) {
	}

	default void onSuccess(ResHeader header, ResBody body) {
	}

	default void onError(int type, String errorMsg) {
	}

	default void preExecute() {
	}

	default void postExecute(TaskResult result) {
	}

	default void onExecuteFailed(ExecuteFailedException e) {
	}

	default void onSuccess(String data) {
	}

	default void onFail(String message) {
	}

	default void onComplete() {
	}

	default void loadFinished(Object result, boolean success, String message) {
	}

	default void loadDetail(String jsonData, String errMsg) {
	}

	default void before(String requestUrl) {
	}

	default void complete(Object target, String action) {
	}

	default void error(int errorCode, Object e, String action) {
	}

	/**
	 * 任务监听：任务成功后调用 done(结果...)
	 */
	abstract class Listener implements ITaskListener {
		/**
		 * May be null, in which case failures are dropped.
		 */
		protected final NetCallBack callBack;

		public Listener(NetCallBack callBack) {
			this.callBack = callBack;
		}

		/**
		 * The subclass decides how a successful result reaches the callback.
		 */
		protected abstract void done(Object... params);

		@Override
		public void onStarted(Task task, Object obj) {
		}

		@Override
		public void onCanceled(Task task, Object obj) {
		}

		@Override
		public void onSuccess(Task task, Object[] obj) {
			// The Object[] is passed as the varargs array itself, not wrapped, so done sees each
			// result as its own parameter.
			done(obj);
		}

		@Override
		public void onFail(Task task, Object[] obj) {
			// The failure values are passed through unchanged as onError's varargs.
			if (callBack != null) {
				callBack.onError(obj);
			}
		}
	}
}
