/*
 * Handles the "under construction" dialog on the people page; the button only dismisses it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

/**
 * “正在建设中”对话框的按钮：关闭对话框
 */
public class DialogClickListener implements SureSubmitDialog.MySWOnclickListener {
	private final NXPeopleActivity host;

	public DialogClickListener(NXPeopleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.submitDialog.dismiss();
	}
}
