/*
 * A checked error carrying a message.
 */
package com.evnoto.net;

/**
 * 任务执行失败（网络或数据错误）
 */
public class ExecuteFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExecuteFailedException(String message) {
		super(message);
	}
}
