/*
 * Describes the third-party login: openid, type and key as named fields, with the reply mapped
 * into UserInfo like the password login.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 第三方账号登录：execute(第三方账号 id, 登录方式, 验证码 key)，结果为 UserInfo
 */
public class ThirdLoginRequest extends ApiAsyncTask {

	/** 第三方登录回调 */
	public interface Callback extends NetCallBack {
	}

	public ThirdLoginRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/thirdlogin";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		// Same three names as the captcha request, so the same arguments can feed both.
		return named(new String[] { "openid", "type", "key" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return bean(data, UserInfo.class);
	}
}
