/*
 * Describes the programme guide request: one playbillid argument and a reply parsed as a list of
 * PlayBillStruct, one per day.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 直播频道的节目单：execute(节目单 id)，结果为按天的 PlayBillStruct 列表
 */
public class PlayBillRequest extends ApiAsyncTask {

	public PlayBillRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "live/playbill";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "playbillid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		// Each list element covers one playdate with its own billList of entries.
		return list(data, PlayBillStruct.class);
	}
}
