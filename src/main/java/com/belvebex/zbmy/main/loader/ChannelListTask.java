package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 摇一摇的声音资源：execute(频道 id)，结果为 TvSoundInfo
 */
public class ChannelListTask extends ApiAsyncTask {

	public ChannelListTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "sound/list";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "channel" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, TvSoundInfo.class);
	}
}
