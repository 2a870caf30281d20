package com.belvebex.zbmy.main.loader;

/**
 * 任务结果回调：成功时为任务的结果，失败时为 null
 */
public interface TaskCallback {
	void callback(Object obj);
}
