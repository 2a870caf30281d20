/*
 * Handles the find-password buttons. The submit view submits the form; any other view sends a
 * verification code for the mobile field with the purpose "change", and hands host.startCountdown
 * to sendCode as the follow-up action.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.yanting.R;

/**
 * 找回密码页的按钮：获取验证码（发送成功后倒计时）、提交
 */
public class FindPwdClickListener implements View.OnClickListener {
	private final NXFindPwdActivity host;

	public FindPwdClickListener(NXFindPwdActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit_tv) {
			host.submitForm();
		} else {
			RegClickListener.sendCode(host, host.mobileEdit, "change", host::startCountdown);
		}
	}
}
