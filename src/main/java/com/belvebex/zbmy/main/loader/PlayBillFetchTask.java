package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.AudioInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 广播频道的节目单与在线人数：execute(用户, 频道 id)，结果为 AudioInfo（programe 为今天起往前各天的节目单）；
 * 以 TaskCallback 创建时回调 {频道 id, 频道名, 正在播出, 在线人数}
 */
public class PlayBillFetchTask extends ApiAsyncTask {
	private TaskCallback taskCallback;

	public PlayBillFetchTask(NetCallBack callBack) {
		super(callBack);
	}

	public PlayBillFetchTask(TaskCallback taskCallback) {
		this.taskCallback = taskCallback;
	}

	@Override
	protected String path() {
		return "radio/playbill";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "user", "fc_id" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, AudioInfo.class);
	}

	@Override
	protected void onPostExecute(Object result) {
		if (taskCallback != null) {
			AudioInfo info = resultCode == successCode ? (AudioInfo) resultData : null;
			taskCallback.callback(info == null ? null : new String[] { info.getFc_id(), info.getFc_name(),
					info.getProgramnow(), info.getOnlineuser() == null ? "" : info.getOnlineuser() });
		}
		super.onPostExecute(result);
	}
}
