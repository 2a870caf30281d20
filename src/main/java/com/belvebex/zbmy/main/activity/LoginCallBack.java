/*
 * Handles the login reply. On success it saves the user in the session and sets result 1. It then
 * either finishes login or, when the user name still equals the mobile number, first offers to set
 * a user name in a two-button popup whose choices go to host.PopupCallback.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 登录结果：成功时保存用户，返回结果 1 并结束登录；用户名还是手机号时先提示设置用户名
 */
public class LoginCallBack implements NetCallBack {
	private final LoginActivity host;

	public LoginCallBack(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		UserInfo user = (UserInfo) data[0];
		UserSession.saveUserInfo(user);
		AppTool.tsMsg(host, "登录成功");
		// The result is set before any prompt, so the caller receives 1 even if the user leaves
		// from the prompt.
		host.setResult(1);
		// Example: when mobile and userName hold the same number, no name has been chosen yet, so
		// the prompt shows; an empty mobile skips the prompt.
		if (ObjTool.isNotNull(user.mobile) && user.mobile.equals(user.userName)) {
			PopupWindowTwoButton prompt = new PopupWindowTwoButton(host, host.new PopupCallback());
			prompt.initData(Html.fromHtml("登录成功"), Html.fromHtml("设置一个用户名吧，用户名只能设置一次"), "去设置", "以后再说");
			// The popup is centred on the window, using the header view as its anchor.
			prompt.showAtLocation((View) host.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		} else {
			host.finishLogin();
		}
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
