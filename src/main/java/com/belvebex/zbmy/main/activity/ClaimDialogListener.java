/*
 * Handles the claim confirmation dialog. Both buttons dismiss it; confirm also starts the claim
 * request with the host's current selections.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.task.ClaimTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

/**
 * 确认领取：确定则提交领取（收货地址或手机号），结果交给 ClaimCallback
 */
public class ClaimDialogListener implements SureSubmitDialog.MySWOnclickListener {
	private final NXDHSWActivity host;

	public ClaimDialogListener(NXDHSWActivity host) {
		this.host = host;
	}

	@Override
	public void onSubmit(int which) {
		host.submitDialog.dismiss();
		host.showLoading();
		// Sends the user id, the award's frig_id, the selected address uoid and the phone text.
		// ClaimAddressCallback must have set selectedAddress before confirm is pressed.
		new ClaimTask(host.new ClaimCallback()).execute(UserSession.getUserId(), host.awardStruct.frig_id,
				host.selectedAddress.uoid, host.regPhoneEdit.getText() + "");
	}

	@Override
	public void onCancel(int which) {
		host.submitDialog.dismiss();
	}
}
