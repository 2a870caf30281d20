/*
 * Handles the exchange button on the prize detail page. It gates on login and on phone
 * verification before opening the exchange page with the commodity.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.TranTool;

/**
 * 立即兑换：未登录先登录，手机号未认证先去认证，否则打开兑换页
 */
public class ExchangeClickListener implements View.OnClickListener {
	private final NXLPXQActivity host;

	public ExchangeClickListener(NXLPXQActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until the commodity has loaded.
		if (host.commodity == null) {
			return;
		}
		if (!UserSession.isLoggedIn()) {
			TranTool.toAct(host, LoginActivity.class);
		} else if (!"1".equals(UserSession.getUser().getMobile_checked())) {
			// The prompt is centred over headRl, and its buttons are handled by the host's
			// AuthPopupListener.
			new PopupWindowTwoButton(host, Html.fromHtml("温馨提示"), Html.fromHtml("兑换奖品需要先认证手机号"), "去认证", "取消",
					host.new AuthPopupListener()).showAtLocation((View) host.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		} else {
			Bundle bd = new Bundle();
			bd.putSerializable("commodity", host.commodity);
			TranTool.toAct(host, NXDHLPActivity.class, bd);
		}
	}
}
