/*
 * Parses the captcha response as JSON. It keeps the key on the login page for later use and loads
 * the image URL into the page's captcha view through the app's image loader.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.task.CaptchaRequest;
import com.evnoto.util.AppTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码到达：记下验证码 key，显示验证码图片
 */
public class CaptchaCallBack implements CaptchaRequest.Callback {
	private final LoginActivity host;

	public CaptchaCallBack(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		// Loading is dismissed first on both paths, before parsing can fail.
		host.dismissLoading();
		try {
			JSONObject captcha = new JSONObject(String.valueOf(data[0]));
			// optString does not throw for a missing name, so only text that is not a JSON object
			// reaches the catch.
			host.captchaKey = captcha.optString("key");
			CustomApplication.instance.getImageLoader().displayImage(captcha.optString("image"), host.captchaImage);
		} catch (JSONException e) {
			AppTool.tsMsg(host, "验证码获取失败");
		}
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
