package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.task.PhoneCodeTask;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.StringTool;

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
			return;
		}
		String mobile = host.mobileEdit.getText().toString().trim();
		if (!StringTool.validateMoblie(mobile)) {
			AppTool.tlMsg(host, "请输入正确的手机号");
			return;
		}
		new PhoneCodeTask(new NetCallBack() {
			@Override
			public void onSuccess(Object... data) {
				AppTool.tsMsg(host, "验证码已发送");
				host.startCountdown();
			}

			@Override
			public void onError(Object... data) {
				AppTool.tlMsg(host, String.valueOf(data[0]));
			}
		}).execute(mobile, "change");
	}
}
