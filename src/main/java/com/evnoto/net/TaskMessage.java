package com.evnoto.net;

/**
 * 任务完成的消息：成功与否及数据
 */
public class TaskMessage {
	public final boolean success;
	public final Object[] data;

	public TaskMessage(boolean success, Object[] data) {
		this.success = success;
		this.data = data;
	}
}
