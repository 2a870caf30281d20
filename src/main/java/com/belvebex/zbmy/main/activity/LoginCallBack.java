package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 登录结果：成功时保存用户，返回结果 1 并结束登录
 */
public class LoginCallBack implements NetCallBack {
	private final LoginActivity host;

	public LoginCallBack(LoginActivity host) {
		this.host = host;
	}

	@Override
	public void onSuccess(Object... data) {
		host.dismissLoading();
		UserSession.saveUserInfo((UserInfo) data[0]);
		AppTool.tsMsg(host, "登录成功");
		host.setResult(1);
		host.finishLogin();
	}

	@Override
	public void onError(Object... data) {
		host.dismissLoading();
		AppTool.tsMsg(host, String.valueOf(data[0]));
	}
}
