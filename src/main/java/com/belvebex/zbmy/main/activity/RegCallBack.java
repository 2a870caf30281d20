/*
 * Reports the registration result. Both outcomes dismiss loading first; success shows the success
 * popup, and failure shows a one-button popup whose body is the first callback argument.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.evnoto.net.NetCallBack;

/**
 * 注册结果：成功时弹出注册成功，失败时弹出原因
 */
public class RegCallBack implements NetCallBack {
	private final RegActivity host;

	public RegCallBack(RegActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		host.showSuccessPopup();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		// String.valueOf turns a null first argument into the text "null".
		host.showOneButtonPopup(Html.fromHtml("注册失败"), String.valueOf(data[0]), "确定");
	}
}
