/*
 * Describes the captcha request: three arguments named openid, type and key, with the reply data
 * returned in its string form.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.evnoto.net.NetCallBack;

import org.json.JSONObject;

/**
 * 验证码：execute(第三方账号 id, 登录方式, 验证码 key)，结果为验证码信息 JSON
 */
public class CaptchaRequest extends ApiAsyncTask {

	/** 验证码回调 */
	public interface Callback extends NetCallBack {
	}

	public CaptchaRequest(NetCallBack callBack) {
		super(callBack);
	}

	@Override
	protected String path() {
		return "user/captcha";
	}

	@Override
	protected JSONObject params(Object... args) throws Exception {
		return named(new String[] { "openid", "type", "key" }, args);
	}

	@Override
	protected Object parseData(Object data) throws Exception {
		return data.toString();
	}
}
