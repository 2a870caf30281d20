/*
 * Single click handler for the login screen, branching on the view id: back, account login, forgot
 * password, register, Sina Weibo authorisation and captcha refresh.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.AppTool;
import com.evnoto.util.TranTool;

/**
 * 登录页的按钮：返回、登录、忘记密码、注册、第三方登录、换一张验证码
 */
public class LoginClickListener implements View.OnClickListener {
	private final LoginActivity host;

	public LoginClickListener(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.headLeft) {
			host.finish();
		} else if (id == R.id.login_submit_tv) {
			host.loginByAccount();
		} else if (id == R.id.forget_pwd_tv) {
			TranTool.toAct(host, NXFindPwdActivity.class);
		} else if (id == R.id.registration) {
			TranTool.toAct(host, RegActivity.class);
		} else if (id == R.id.sina_wb_iv) {
			host.authorizeSinaWeibo();
		} else if (id == R.id.change_other) {
			host.requestCaptcha();
		} else {
			AppTool.tsMsg(host, "暂不支持该登录方式");
		}
	}
}
