/*
 * A task that can be cancelled and that reports an int state.
 */
package com.evnoto.net;

/**
 * 可取消、有状态的任务
 */
public interface ITask {
	void cancel();

	int getState();
}
