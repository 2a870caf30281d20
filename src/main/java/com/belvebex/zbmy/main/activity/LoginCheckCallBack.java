/*
 * Handles the pre-login check reply. If the server asks for a captcha and none is loaded yet, the
 * captcha row is revealed and a captcha is requested; otherwise login goes ahead.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import org.json.JSONObject;

/**
 * 登录前检查的结果：要验证码时先取验证码，否则直接登录
 */
public class LoginCheckCallBack implements NetCallBack {
	private final LoginActivity host;

	public LoginCheckCallBack(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		// Only the exact string "1" in captcha asks for a captcha. Once captchaKey is set, the
		// next check logs in directly.
		if ("1".equals(new JSONObject(json(data[0])).optString("captcha")) && host.captchaKey == null) {
			host.captchaLayout.setVisibility(View.VISIBLE);
			host.requestCaptcha();
		} else {
			host.doLogin();
		}
	}

	/**
	 * Parses the reply text into a map with fastjson; the caller wraps that map as an org.json
	 * object.
	 */
	private static java.util.Map<String, Object> json(Object text) {
		return com.alibaba.fastjson.JSON.parseObject(String.valueOf(text));
	}

	/**
	 * Errors only show a toast; no loading view is touched here.
	 */
	@Override
	public void onError(Object... data) {
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
