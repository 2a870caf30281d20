/*
 * Receives the start, cancel, success and failure events of a Task.
 */
package com.evnoto.net;

/**
 * 任务状态监听
 */
public interface ITaskListener {
	void onStarted(Task task, Object obj);

	void onCanceled(Task task, Object obj);

	void onSuccess(Task task, Object[] obj);

	void onFail(Task task, Object[] obj);
}
