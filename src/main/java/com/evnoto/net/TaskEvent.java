/*
 * Tells whether a task event was a cancel.
 */
package com.evnoto.net;

/**
 * 任务开始或取消的事件
 */
public class TaskEvent {
	public final boolean canceled;

	public TaskEvent(boolean canceled) {
		this.canceled = canceled;
	}
}
