/*
 * Turns the four Task events into two calls: start and cancel become an event, and success and
 * failure become a completion message.
 */
package com.evnoto.net;

/**
 * 任务监听：开始/取消时 onTaskExecuted，结束时 onTaskCompleted
 */
public abstract class TaskListener implements ITaskListener {
	public abstract void onTaskCompleted(TaskMessage taskMessage);

	public abstract void onTaskExecuted(TaskEvent event);

	@Override
	public void onStarted(Task task, Object obj) {
		onTaskExecuted(new TaskEvent(false));
	}

	@Override
	public void onCanceled(Task task, Object obj) {
		onTaskExecuted(new TaskEvent(true));
	}

	@Override
	public void onSuccess(Task task, Object[] obj) {
		// The success flag travels with the raw result array.
		onTaskCompleted(new TaskMessage(true, obj));
	}

	@Override
	public void onFail(Task task, Object[] obj) {
		onTaskCompleted(new TaskMessage(false, obj));
	}
}
