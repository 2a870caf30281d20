/*
 * Routes clicks on the phone-authentication page by view id to finish, sendCode or
 * submitAuthentication. Any other id is ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.yanting.R;

/**
 * 认证手机号页的按钮：返回、获取验证码、提交认证
 */
public class AuthenticationClickListener implements View.OnClickListener {
	private final AuthenticationPhoneActivity host;

	public AuthenticationClickListener(AuthenticationPhoneActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.headLeft) {
			host.finish();
		} else if (id == R.id.getIdentifyingCode) {
			// Resets the host's flag before each code request, so every request starts from an
			// empty flag.
			host.confirmFlag = "";
			host.sendCode(host.confirmFlag);
		} else if (id == R.id.submit_tv) {
			host.submitAuthentication("");
		}
	}
}
