/*
 * Wraps one task result of any type.
 */
package com.evnoto.net;

/**
 * 任务结果
 */
public class TaskResult {
	private final Object result;

	public TaskResult(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}
}
