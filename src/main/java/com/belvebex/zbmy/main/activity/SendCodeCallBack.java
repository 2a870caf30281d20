/*
 * Reports the verification-code request for phone authentication. Success shows a toast and starts
 * the host's countdown; failure shows a popup with the error text and resend and cancel buttons.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 发送验证码的结果：成功时开始倒计时；失败时可选择重新发送
 */
public class SendCodeCallBack implements NetCallBack {
	private final AuthenticationPhoneActivity host;

	public SendCodeCallBack(AuthenticationPhoneActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, "验证码已发送");
		host.startCountdown();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		// The server message goes through Html.fromHtml, so any markup in it is rendered rather
		// than shown as raw text.
		host.showResendPopup(Html.fromHtml("提示"), Html.fromHtml(String.valueOf(data[0])), "重新发送", "取消");
	}
}
