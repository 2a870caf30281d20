/*
 * Finishes the password-reset flow. Both outcomes dismiss loading; success shows a toast and
 * finishes NXFindPwdActivity, and failure shows a tip popup with the first callback argument.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 找回密码的结果：成功时提示并返回登录，失败时弹出原因
 */
public class ResetPwdCallBack implements NetCallBack {
	private final NXFindPwdActivity host;

	public ResetPwdCallBack(NXFindPwdActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, "密码已重置，请用新密码登录");
		host.finish();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		host.showTipPopup(Html.fromHtml("找回密码失败"), String.valueOf(data[0]), "确定");
	}
}
