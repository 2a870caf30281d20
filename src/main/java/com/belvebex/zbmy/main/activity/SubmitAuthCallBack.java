/*
 * Handles the phone-authentication submit result. On success, it marks the cached user's mobile as
 * checked when a user is cached, saves the trimmed number from the input field, shows a toast and
 * finishes. On failure, a two-button popup offers to confirm and submit again or cancel.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.util.session.UserSession;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 提交手机号认证的结果：成功时记下已认证的手机号并返回；失败时可选择确认后再提交
 */
public class SubmitAuthCallBack implements NetCallBack {
	private final AuthenticationPhoneActivity host;

	public SubmitAuthCallBack(AuthenticationPhoneActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		// UserSession.user may be null, in which case only the saved number is updated.
		if (UserSession.user != null) {
			UserSession.user.mobile_checked = "1";
		}
		UserSession.saveMobile(host.phoneEt.getText().toString().trim());
		AppTool.tsMsg(host, "手机号认证成功");
		host.finish();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		host.showTwoButtonPopup(Html.fromHtml("提示"), Html.fromHtml(String.valueOf(data[0])), "确认提交", "取消");
	}
}
