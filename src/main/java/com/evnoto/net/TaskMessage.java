/*
 * Holds a finished task's outcome and raw values.
 */
package com.evnoto.net;

import android.content.Intent;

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

	/** 任务带回的 Intent（如下载结果的 success、filePath），没有时为 null */
	public Object getMessage() {
		// Only an Intent in the first slot counts. Empty, null or other first values give null.
		return data != null && data.length > 0 && data[0] instanceof Intent ? data[0] : null;
	}
}
