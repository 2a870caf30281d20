/*
 * Dispatches the registration page's buttons by view ID and holds sendCode, a shared helper that
 * checks a phone number and requests a verification code. Back closes the page. The protocol link
 * opens the site's protocol page, titled with the link's own text. The code button sends a "reg"
 * code, and submit hands off to the host.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.task.PhoneCodeTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.StringTool;

/**
 * 注册页的按钮：返回、用户协议、获取验证码（发送成功后倒计时）、提交注册
 */
public class RegClickListener implements View.OnClickListener {
	private final RegActivity host;

	public RegClickListener(RegActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.headLeft) {
			host.closeActivity();
		} else if (id == R.id.reg_protocol_tv) {
			LoginChecker.openWebPage(host, ApiUrls.APP_SITE_URL + "protocol", host.protocolTv.getText().toString(), null);
		} else if (id == R.id.getIdentifyingCode) {
			// host::startCountdown is passed as the Runnable, so the countdown never starts if
			// validation fails or the request errors.
			sendCode(host, host.mobileEt, "reg", host::startCountdown);
		} else if (id == R.id.reg_submit_tv) {
			host.submitRegister();
		}
	}

	/** 向手机号发送 op（reg 注册、change 找回密码）的验证码，发出后 onSent */
	static void sendCode(final Context context, EditText mobileEt, String op, final Runnable onSent) {
		// The number is trimmed before validation, so surrounding spaces are accepted. An invalid
		// number shows a long toast and sends no request.
		String mobile = mobileEt.getText().toString().trim();
		if (!StringTool.validateMoblie(mobile)) {
			AppTool.tlMsg(context, "请输入正确的手机号");
			return;
		}
		// On success this shows a short toast and then runs onSent. On failure it shows data[0] as
		// a long toast and never runs onSent.
		new PhoneCodeTask(new NetCallBack() {
			@Override
			public void onSuccess(Object... data) {
				AppTool.tsMsg(context, "验证码已发送");
				onSent.run();
			}

			@Override
			public void onError(Object... data) {
				AppTool.tlMsg(context, String.valueOf(data[0]));
			}
		}).execute(mobile, op);
	}
}
