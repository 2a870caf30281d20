/*
 * Handles the order confirmation dialog. Both buttons dismiss it; confirm also starts the exchange
 * request.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.task.ExchangeTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

/**
 * 确认订单：确定则提交兑换（数量、收货地址或手机号），结果交给 ExchangeCallback
 */
public class ExchangeDialogListener implements SureSubmitDialog.MySWOnclickListener {
	private final NXDHLPActivity host;

	public ExchangeDialogListener(NXDHLPActivity host) {
		this.host = host;
	}

	@Override
	public void onSubmit(int which) {
		host.submitDialog.dismiss();
		host.showLoading();
		// Sends the count text as typed, the address uoid and the phone text. AddressFetchCallback
		// must have set selectedAddress before confirm is pressed.
		new ExchangeTask(host.new ExchangeCallback()).execute(UserSession.getUserId(), host.commodity.fa_id,
				host.countEditor.getText() + "", host.selectedAddress.uoid, host.regPhoneEdit.getText() + "");
	}

	@Override
	public void onCancel(int which) {
		host.submitDialog.dismiss();
	}
}
