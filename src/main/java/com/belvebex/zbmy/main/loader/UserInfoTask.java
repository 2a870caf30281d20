package com.belvebex.zbmy.main.loader;

import com.belvebex.zbmy.main.model.UserInfo;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 用户信息（观赏币等）：execute(用户 id, 频道 id)，结果为 UserInfo
 */
public class UserInfoTask extends ApiAsyncTask {

	public UserInfoTask(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/info";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "userid", "channel" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, UserInfo.class);
	}
}
