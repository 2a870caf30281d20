package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.RoomInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 摇一摇房间：execute(用户 id, 房间 id)，结果为 RoomInfo，没有该房间时为 null
 */
public class RoomInfoTask extends ApiAsyncTask {

	public RoomInfoTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "room/info";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "roomid" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, RoomInfo.class);
	}
}
