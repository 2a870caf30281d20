package com.belvebex.zbmy.main.loader;

import org.json.JSONObject;

/**
 * 回放地址的时间：execute(回放地址模板)，回调流服务器的当前时间（yyyyMMddHHmmss，填入模板的 #CTIME#），失败时为 null
 */
public class ReplayUrlTask extends ApiAsyncTask {
	private final TaskCallback taskCallback;

	public ReplayUrlTask(TaskCallback taskCallback) {
		this.taskCallback = taskCallback;
	}

	@Override
	protected String path() {
		return "radio/replay";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "url" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return ((JSONObject) data).getString("ctime");
	}

	@Override
	protected void onPostExecute(Object result) {
		taskCallback.callback(resultCode == successCode ? resultData : null);
	}
}
